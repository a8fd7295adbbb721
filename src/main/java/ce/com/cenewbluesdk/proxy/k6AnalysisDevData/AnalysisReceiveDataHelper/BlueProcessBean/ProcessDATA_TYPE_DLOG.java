/*
 * Decodes a device log packet into text and posts it to the proxy. realProcess reads an entry
 * count from byte 2, turns each following 8-byte entry into 16 uppercase hex digits, and puts one
 * entry on each line.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.uitl.ByteUtil;

public final class ProcessDATA_TYPE_DLOG extends BaseK6AnalysiDevData<String>
{

  public ProcessDATA_TYPE_DLOG(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.DLOG);
    messageKey = "RCVD_DLOG_DATA";
  }

  @Override
  public String realProcess(byte[] val)
  {
    ByteUtil.byte2ToInt(new byte[]{val[0], val[1]});
    // Byte 2 holds the entry count, masked to 0..255. Entries start at offset 3, so val needs at
    // least 3 + 8 * count bytes or arraycopy throws.
    int totalCount = val[2]&0xFF;
    int currentCount = 0;
    int offset = 3;
    StringBuilder  str = new StringBuilder();
    // each log entry is 8 bytes, written as one hex line
    while (currentCount < totalCount){
      byte[] items = new byte[8];
      System.arraycopy(val,offset,items,0,items.length);
      // The line break is left off the last entry: a count of 2 gives two hex lines with no
      // trailing break, and a count of 0 gives an empty string.
      str.append(bytesToHex(items)).append(currentCount < totalCount-1 ? "\n":"");
      currentCount ++;
      offset += 8;
    }
    return str.toString();
  }

  private String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      // %02X on a byte prints its unsigned value, so -1 becomes FF and 10 becomes 0A.
      sb.append(String.format("%02X", b));
    }
    return sb.toString();
  }

  @Override
  public boolean processResult(String val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    String resultData = (String) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
