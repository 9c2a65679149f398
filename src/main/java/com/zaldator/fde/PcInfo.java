package com.zaldator.fde;

public class PcInfo {

  private String mysql_uuid = "";

  /**
   * Gets mysql uuid.
   *
   * @return the mysql uuid
   */
  public String getMysql_uuid() {
    return mysql_uuid;
  }

  /**
   * Sets mysql uuid.
   *
   * @param mysql_uuid the mysql uuid
   */
  public void setMysql_uuid(String mysql_uuid) {
    this.mysql_uuid = mysql_uuid;
  }

  /**
   * Gets os uuid.
   *
   * @return the os uuid
   */
  public String getOs_uuid() {
    return os_uuid;
  }

  /**
   * Sets os uuid.
   *
   * @param os_uuid the os uuid
   */
  public void setOs_uuid(String os_uuid) {
    this.os_uuid = os_uuid;
  }

  private String os_uuid = "";
}
