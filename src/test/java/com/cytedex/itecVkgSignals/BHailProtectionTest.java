/*
 * Unit tests for the hail protection child of the VKG service, run where no feature is licensed.
 * They check that enabling takes effect only after the service starts. Without a licence the
 * component goes down with a fixed fault cause, and updateData leaves every output slot unchanged.
 * Each service owns its own component, whose legal parent is a service but not a plain component.
 */
package com.cytedex.itecVkgSignals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;

import org.junit.Test;

public class BHailProtectionTest {

  @Test
  public void enablingActsOnlyWhileRunningAndIsRefusedWithoutLicense() {
    BVkgService service = new BVkgService();
    BHailProtection hail = service.getHailProtection();
    hail.setEnabled(true);
    // Before start, enabling leaves the status disabled and the fault cause empty.
    assertSame(BStatus.disabled, hail.getStatus());
    assertEquals("", hail.getFaultCause());

    hail.setEnabled(false);
    service.start();
    hail.setEnabled(true);
    assertSame(BStatus.down, hail.getStatus());
    assertEquals("Feature not licensed!", hail.getFaultCause());

    // Disabling returns a down component to disabled while the service is still running.
    hail.setEnabled(false);
    assertSame(BStatus.disabled, hail.getStatus());
    service.stop();
  }

  @Test
  public void updateDataSendsNothingWithoutLicense() {
    BVkgService service = new BVkgService();
    BHailProtection hail = service.getHailProtection();
    service.start();
    hail.setEnabled(true);
    Object out = hail.getOut();
    Object outMessage = hail.getOutMessage();
    Object lastUpdateTime = hail.getLastUpdateTime();

    hail.updateData();
    // assertSame checks identity, so updateData must leave the very same slot values in place, not
    // equal replacements.
    assertSame(out, hail.getOut());
    assertSame(outMessage, hail.getOutMessage());
    assertSame(lastUpdateTime, hail.getLastUpdateTime());
    assertSame(BStatus.down, hail.getStatus());
    assertEquals("Feature not licensed!", hail.getFaultCause());
    // The licence lookup for the feature itself reports false here.
    assertFalse(License.checkLicense("hailProtection"));
    service.stop();
  }

  @Test
  public void eachServiceHoldsItsOwnHailProtection() {
    BVkgService first = new BVkgService();
    BVkgService second = new BVkgService();
    assertNotSame(first.getHailProtection(), second.getHailProtection());
    assertSame(first, first.getHailProtection().getService());
    assertSame(second, second.getHailProtection().getService());

    BHailProtection hail = first.getHailProtection();
    assertTrue(hail.isParentLegal(second));
    assertFalse(hail.isParentLegal(new BComponent()));
  }
}
