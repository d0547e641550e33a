/*
 * Holds the account settings for the VKG service and, by default, one BHailProtection child, which
 * reads username, password and hwtypeId from here at the start of each poll. Registered as a
 * Niagara service under its own type.
 */
package com.cytedex.itecVkgSignals;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVkgService is a service holding the VKG account settings and devices
 *
 */
@NiagaraType
@NiagaraProperties(
  {
    // Each annotation matches a getter, setter and Property constant below with the same default
    // and flags.
    @NiagaraProperty(
      name = "username",
      type = "BString",
      defaultValue = "BString.DEFAULT"
    ),
    @NiagaraProperty(
      name = "password",
      type = "BString",
      defaultValue = "BString.DEFAULT"
    ),
    @NiagaraProperty(
      name = "hwtypeId",
      type = "BString",
      defaultValue = "BString.make(\"195\")",
      flags = 5
    ),
    @NiagaraProperty(
      name = "hailProtection",
      type = "BHailProtection",
      defaultValue = "new BHailProtection()"
    )
  }
)
public class BVkgService
  extends BAbstractService
{

  public String getUsername() { return getString(username); }
  public void setUsername(String v) { setString(username, v, null); }
  public static final Property username = newProperty(0, BString.DEFAULT, null);


  public String getPassword() { return getString(password); }
  public void setPassword(String v) { setString(password, v, null); }
  public static final Property password = newProperty(0, BString.DEFAULT, null);


  public String getHwtypeId() { return getString(hwtypeId); }
  public void setHwtypeId(String v) { setString(hwtypeId, v, null); }
  // Defaults to "195" and is added to each poll's request URL as the hwtypeId query parameter.
  public static final Property hwtypeId = newProperty(5, BString.make("195"), null);

  public BHailProtection getHailProtection() { return (BHailProtection) get(hailProtection); }
  public void setHailProtection(BHailProtection v) { set(hailProtection, v, null); }
  // Created along with the service, so a new service already holds one hail protection component
  // under a legal parent.
  public static final Property hailProtection = newProperty(0, new BHailProtection(), null);

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BVkgService.class);

  /**
   * Service default icon.
   */
  @Override
  public BIcon getIcon() { return icon; }
  private static final BIcon icon = BIcon.make("module://itecVkgSignals/rc/Logo_VKG.png");

  @Override
  public Type[] getServiceTypes() { return serviceTypes; }
  // The types this service is registered under; only BVkgService itself is listed.
  private static Type[] serviceTypes = new Type[]
  {
    BVkgService.TYPE
  };

}
