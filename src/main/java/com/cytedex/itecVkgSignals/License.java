package com.cytedex.itecVkgSignals;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.sys.Sys;

/**
* Simple implementation to check for valid licenses
*/
public class License {

  //Logger to write to Log File
  private static final Logger itecVkgLogger = Logger.getLogger("itecVkgSignals");

  //Check if requested feature is licensed
  public static boolean checkLicense(String feature) {
    try {
      // check throws FeatureNotLicensedException when the feature is not licensed.
      Feature f = Sys.getLicenseManager().getFeature("LeicomITEC", feature);
      f.check();
      return true;
    } catch (FeatureNotLicensedException e) {
      itecVkgLogger.log(Level.SEVERE, "Feature: "+feature+" not licensed!");
      itecVkgLogger.log(Level.FINE, e.getMessage());
      return false;
    }
  }
}
