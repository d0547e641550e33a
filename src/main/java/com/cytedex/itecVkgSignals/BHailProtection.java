/*
 * Polls a remote device endpoint for a hail alarm state and publishes it as a boolean output plus
 * a text message, reporting its own health through the status and faultCause properties.
 * Credentials and the hardware type come from the parent BVkgService, which isParentLegal makes
 * the only legal parent. Polling starts at steady state or when enabled is switched on. Each poll
 * schedules the next one through a one-shot clock ticket that fires the updateData action, so the
 * chain continues only while the component stays enabled and licensed.
 */
package com.cytedex.itecVkgSignals;

import com.tridium.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusString;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.net.ssl.HttpsURLConnection;

/**
 * BHailProtection retrieves a status if the hail protection system of the VKG Service is in an alarmed state
 *
 */
@NiagaraType
@NiagaraProperties({
  // Each annotation here matches a getter, setter and Property constant below with the same
  // default, flags and facets.
  @NiagaraProperty(
    name = "enabled",
    type = "BBoolean",
    defaultValue = "BBoolean.FALSE"
  ),
  @NiagaraProperty(
    name = "status",
    type = "BStatus",
    defaultValue = "BStatus.disabled",
    flags = 1
  ),
  @NiagaraProperty(
    name = "faultCause",
    type = "BString",
    defaultValue = "BString.DEFAULT",
    flags = 1
  ),
  @NiagaraProperty(
    name = "lastUpdateTime",
    type = "BAbsTime",
    defaultValue = "BAbsTime.NULL",
    flags = 1,
    facets = @Facet( name = "BFacets.SHOW_SECONDS", value ="BBoolean.TRUE")
  ),
  @NiagaraProperty(
    name = "deviceId",
    type = "BString",
    defaultValue = "BString.DEFAULT"
  ),
  @NiagaraProperty(
    name = "updatePeriod",
    type = "BRelTime",
    defaultValue = "BRelTime.makeMinutes(2)",
    facets = @Facet( name = "BFacets.MAX", value ="BRelTime.makeMinutes(2)")
  ),
  @NiagaraProperty(
    name = "outMessage",
    type = "BStatusString",
    defaultValue = "new BStatusString(\"\", BStatus.nullStatus)",
    flags = 1
  ),
  @NiagaraProperty(
    name = "out",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
    flags = 9
  )
})
@NiagaraAction(
        name = "updateData"
      )
public class BHailProtection extends BComponent
{

  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  // Defaults to false, so a new component does not poll until it is switched on; changed() reacts
  // to this slot.
  public static final Property enabled = newProperty(0, BBoolean.FALSE.getBoolean(), null);


  public BStatus getStatus() { return (BStatus) get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  // Starts as disabled and is later set to ok, down, fault or disabled by changed() and
  // doUpdateData().
  public static final Property status = newProperty(1, BStatus.disabled, null);

  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }
  public static final Property faultCause = newProperty(1, BString.DEFAULT, null);

  public BAbsTime getLastUpdateTime() { return (BAbsTime) get(lastUpdateTime); }
  public void setLastUpdateTime(BAbsTime v) { set(lastUpdateTime, v, null); }
  // Stamped only after a 200 response whose body parsed and held an integer currentState, so it
  // shows the time of the last successful reading.
  public static final Property lastUpdateTime = newProperty(1, BAbsTime.NULL, BFacets.make(BFacets.SHOW_SECONDS, BBoolean.TRUE));


  public String getDeviceId() { return getString(deviceId); }
  public void setDeviceId(String v) { setString(deviceId, v, null); }
  public static final Property deviceId = newProperty(0, BString.DEFAULT, null);


  public BRelTime getUpdatePeriod() { return (BRelTime) get(updatePeriod); }
  public void setUpdatePeriod(BRelTime v) { set(updatePeriod, v, null); }
  // Delay between polls, capped by its facet at two minutes; updateTimer() reads it at each
  // reschedule, so a change takes effect from the next poll on.
  public static final Property updatePeriod = newProperty(0, BRelTime.makeMinutes(2), BFacets.make(BFacets.MAX, BRelTime.makeMinutes(2)));


  public BStatusString getOutMessage() { return (BStatusString) get(outMessage); }
  public void setOutMessage(BStatusString v) { set(outMessage, v, null); }
  public static final Property outMessage = newProperty(1, new BStatusString("", BStatus.nullStatus), null);

  public BStatusBoolean getOut() { return (BStatusBoolean) get(out); }
  public void setOut(BStatusBoolean v) { set(out, v, null); }
  // The alarm result is true for currentState 1 or 2 and false for 0; any other state value leaves
  // it as it was.
  public static final Property out = newProperty(9, new BStatusBoolean(false, BStatus.nullStatus), null);

  public void updateData() { invoke(updateData, null, null); }
  // Invoking this action runs doUpdateData(); the clock ticket fires it to drive periodic polling.
  public static final Action updateData = newAction(0, null);

  /**
   * @return the icon for this class
   */
  @Override
  public BIcon getIcon() { return icon; }

  // Returns the parent when it is a BVkgService, and null otherwise, including when there is no
  // parent.
  protected BVkgService getService(){
    BComplex parent = this.getParent();
    if(parent == null){
      return null;
    }

    return (parent instanceof BVkgService) ?(BVkgService) parent : null;
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHailProtection.class);

  //Name of the feature which is required to use this service
  private final String feature = "hailProtection";

  // Copied from the service at the start of each poll, so edits to the service's account settings
  // apply from the next poll on.
  private String username;
  private String password;
  private String hwtypeId;

  private URL url;
  // The pending one-shot schedule of the next poll, kept so it can be cancelled before a new one
  // is made or when the component stops.
  private Clock.Ticket ticket;

  //Logger to write to Log File
  private static final Logger itecVkgLogger = Logger.getLogger("itecVkgSignals");

  // Icon for this device
  private static final BIcon icon = BIcon.make("module://itecVkgSignals/rc/Logo_VKG.png");

  /**
   * Returns true if the component is legal under the specified parent.
   */
  @Override
  public boolean isParentLegal(BComponent parent) {
    // Restricts placement to a BVkgService or a subtype, which getService() relies on to reach the
    // credentials.
    return parent.getType().is( BVkgService.TYPE );
  }

  @Override
  public void atSteadyState() {
    // Runs the first poll once the station has settled; doUpdateData() returns without work unless
    // the component is enabled and licensed.
    if(isRunning()) {
      this.doUpdateData();
    }
  }

  @Override
  public void changed(Property p, Context cx) {
    // Only the enabled slot is handled here; other changes, such as a new deviceId, are picked up
    // on the next poll.
    if (p.equals(enabled)) {
      if (isRunning()) {
        // Switching on with a valid license clears any earlier fault and polls at once, which also
        // starts the timer chain.
        if (getEnabled() && License.checkLicense(feature)) {
          setStatus(BStatus.ok);
          setFaultCause("");
          doUpdateData();
        } else if (getEnabled() && !License.checkLicense(feature)) {
          setStatus(BStatus.down);
          setFaultCause("Feature not licensed!");
          itecVkgLogger.log(Level.SEVERE, "["+getName()+"]: Feature not licensed!");
        } else {
          // Switching off sets only the status; a ticket that is already pending still fires, but
          // doUpdateData() then does nothing and schedules no further poll.
          setStatus(BStatus.disabled);
        }
      }
    }
  }

  // Performs one poll: builds the request URL from deviceId and hwtypeId, sends a GET with basic
  // authentication, reads currentState from the JSON body and maps it onto out and outMessage. An
  // exception thrown inside the try block becomes status down with a fault cause. When enabled and
  // licensed, the next poll is scheduled whatever the outcome; otherwise nothing is scheduled,
  // which ends the polling chain.
  public void doUpdateData(){

    if (getEnabled() && License.checkLicense(feature)) {
      username = getService().getUsername();
      password = getService().getPassword();
      hwtypeId = getService().getHwtypeId();

      try {
        //the API request
        url = new URL("https://meteo.netitservices.com/api/v0/devices/" + getDeviceId() + "/poll?hwtypeId=" + hwtypeId);
        // Opening the connection does not send anything yet; the settings below must be applied
        // before getInputStream() sends the request.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        itecVkgLogger.log(Level.FINE, "["+getName()+"]: Request URL: " + url.toString());
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("content-type", "application/json");
        // A stalled server fails the poll after ten seconds instead of blocking it for good.
        connection.setReadTimeout(10000);

        // Without both values the request is still sent, only without an Authorization header.
        if (username != null && password != null) {

          //Basic Authentication
          String userPass = username + ":" + password;
          // Example: username "a" and password "b" give "a:b", whose UTF-8 bytes encode in Base64
          // to "YTpi", so the header becomes "Basic YTpi".
          String auth = "Basic " + new String(Base64.getEncoder().encode(userPass.getBytes(StandardCharsets.UTF_8)));
          connection.setRequestProperty("Authorization", auth);
          connection.setConnectTimeout(2000);
        }
        else{
          setStatus(BStatus.fault);
          setFaultCause("No username or password found");
        }

        //buffer to read the input stream
        BufferedReader currentInputReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        // Lines are joined without separators; JSON needs no line breaks between its tokens.
        StringBuilder currentInputBuffer = new StringBuilder();
        String inputLine;
        // The body is read before the response code is checked. For HTTP error codes,
        // getInputStream throws, so those responses end in the catch block rather than the else
        // branch below. The reader is closed after reading, also when reading fails.
        try (currentInputReader) {
          while ((inputLine = currentInputReader.readLine()) != null)
            currentInputBuffer.append(inputLine);
        }

        if(connection.getResponseCode() == 200) {
          setStatus(BStatus.ok);
          setFaultCause("");
          // A body that is not JSON or lacks an integer currentState throws here, so the catch
          // block replaces the ok status just set with down.
          JSONObject input = new JSONObject(currentInputBuffer.toString());
          int currentState = input.getInt("currentState");

          itecVkgLogger.log(Level.FINE, "["+getName()+"]: Response: " + input);
          // Example: {"currentState":2} sets out to true with the test-alarm message; a value of 3
          // changes neither output, yet status stays ok and lastUpdateTime is still stamped.
          if (currentState == 0) {
            setOut(new BStatusBoolean(false, BStatus.ok));
            setOutMessage(new BStatusString("NO Hail", BStatus.ok));
          }
          else if (currentState == 1) {
            setOut(new BStatusBoolean(true, BStatus.ok));
            setOutMessage(new BStatusString("Hail", BStatus.ok));
          }
          else if (currentState == 2) {
            setOut(new BStatusBoolean(true, BStatus.ok));
            setOutMessage(new BStatusString("Hail state triggered by test-alarm", BStatus.ok));
          }
          setLastUpdateTime(BAbsTime.now());
        }
        else {
          // Marks the component down without touching out or outMessage, so the last reading stays
          // visible.
          setStatus(BStatus.down);
          setFaultCause("Response Error");
          itecVkgLogger.log(Level.FINE, "["+getName()+"]: "+connection.getResponseMessage());
        }

      } catch (Exception e) {
        // The fault cause depends on whether any of the three service settings is empty: an empty
        // hwtypeId, for example, yields the hint to check the settings, while three filled values
        // give just "Could not connect".
        setStatus(BStatus.down);
        if(username.isEmpty() || password.isEmpty() || hwtypeId.isEmpty()){
          setFaultCause("Could not connect, check username, password and HwtypeId");
        }
        else{
          setFaultCause("Could not connect");
        }
        itecVkgLogger.log(Level.FINE, "["+getName()+"]: "+e.getMessage());
      }

      // Rescheduled whatever the outcome, so a failed poll is retried after one update period.
      updateTimer();
    }
  }

  private void updateTimer() {

    // Cancelling first keeps a single ticket; without it, enabling while a ticket is pending would
    // leave two poll chains running side by side.
    if (ticket != null) ticket.cancel();
    ticket = Clock.schedule(this, getUpdatePeriod(), updateData, null);
  }

  public void stopped() {

    // Cancelling the pending ticket ends the polling chain when the component stops.
    if (ticket != null) ticket.cancel();
  }

}
