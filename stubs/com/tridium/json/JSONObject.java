// Stand-in for the station's JSON class: hands on to org.json.
package com.tridium.json;

public class JSONObject extends org.json.JSONObject {
  public JSONObject(String source) { super(source); }
}
