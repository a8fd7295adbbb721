/*
 * Turns a counter payload from the device into a K6_DATA_TYPE_COUNTER and posts it to the proxy
 * under the key set in the constructor. realProcess builds the object and processResult leaves it
 * untouched.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_COUNTER;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public class ProcessDATA_TYPE_COUNTER extends BaseK6AnalysiDevData<K6_DATA_TYPE_COUNTER>
{

  public ProcessDATA_TYPE_COUNTER(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.COUNTER);
    messageKey = "RCVD_K6_DATA_TYPE_COUNTER";
  }

  @Override
  public K6_DATA_TYPE_COUNTER realProcess(byte[] val)
  {
    return new K6_DATA_TYPE_COUNTER(val);
  }

  @Override
  public boolean processResult(K6_DATA_TYPE_COUNTER val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    // The cast throws ClassCastException if val is not the object that realProcess produced.
    K6_DATA_TYPE_COUNTER resultData = (K6_DATA_TYPE_COUNTER) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
