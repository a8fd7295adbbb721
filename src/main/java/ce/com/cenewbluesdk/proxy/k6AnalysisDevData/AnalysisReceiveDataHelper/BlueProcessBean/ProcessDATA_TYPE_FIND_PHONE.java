/*
 * Reads the find-phone command from the first payload byte as an unsigned value and posts it to
 * the proxy as an Integer.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_FIND_PHONE extends BaseK6AnalysiDevData<Integer>
{

  public ProcessDATA_TYPE_FIND_PHONE(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.FIND_PHONE);
    messageKey = "RCVD_FIND_PHONE_k6";
  }

  @Override
  public Integer realProcess(byte[] val)
  {
    // The log shows the signed byte while the return value is masked, so byte 0xFF logs as -1 but
    // yields 255. An empty val throws ArrayIndexOutOfBoundsException.
    CEDevK6Proxy.lge("接收到了找手机的命令："+val[0]);
    return val[0] & 0x00FF;
  }

  @Override
  public boolean processResult(Integer val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    Integer resultData = (Integer) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
