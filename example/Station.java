// Does the station's part for the VKG service: creates it, starts it, sets slots and invokes actions.
import com.cytedex.itecVkgSignals.BHailProtection;
import com.cytedex.itecVkgSignals.BVkgService;

public class Station {

  public static void main(String[] args) {
    // Exactly three arguments, in the order user, password, device id; any other count exits with
    // status 2 before a service is built.
    if (args.length != 3) {
      System.err.println("usage: Station USER PASSWORD DEVICE_ID");
      System.exit(2);
    }
    BVkgService service = new BVkgService();
    service.setUsername(args[0]);
    service.setPassword(args[1]);
    // The hail protection is taken from the service rather than built on its own, so the device id
    // lands on that service's own child.
    BHailProtection hail = service.getHailProtection();
    hail.setDeviceId(args[2]);

    // Start comes after all slots are set; the test shows that enabling takes effect only once the
    // service is running.
    service.start();
    // Each step is followed by a print of every output slot, so the output traces how each call
    // changed the state.
    print("after start", hail);
    hail.setEnabled(true);
    print("after setEnabled(true)", hail);
    hail.updateData();
    print("after updateData()", hail);
    hail.setEnabled(false);
    print("after setEnabled(false)", hail);
    service.stop();
  }

  private static void print(String step, BHailProtection hail) {
    System.out.println(step + ": status=" + hail.getStatus() + ", faultCause=\"" + hail.getFaultCause()
      + "\", out=" + hail.getOut() + ", outMessage=" + hail.getOutMessage()
      + ", lastUpdateTime=" + hail.getLastUpdateTime());
  }
}
