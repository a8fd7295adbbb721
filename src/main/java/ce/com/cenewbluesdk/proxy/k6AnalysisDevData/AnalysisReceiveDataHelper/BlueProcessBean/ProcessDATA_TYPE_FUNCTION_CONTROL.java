/*
 * Wraps a function control payload in a K6_DATA_TYPE_FUNCTION_CONTROL and posts it to the proxy
 * under the key set in the constructor. The data type and message key are fixed when the object is
 * built, before any payload arrives.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_FUNCTION_CONTROL extends BaseK6AnalysiDevData<K6_DATA_TYPE_FUNCTION_CONTROL>
{

  public ProcessDATA_TYPE_FUNCTION_CONTROL(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.FUNCTION_CONTROL);
    messageKey = "RCVD_DATA_TYPE_FUNCTION_CONTROL";
  }

  @Override
  public K6_DATA_TYPE_FUNCTION_CONTROL realProcess(byte[] val)
  {
    return new K6_DATA_TYPE_FUNCTION_CONTROL(val);
  }

  @Override
  public boolean processResult(K6_DATA_TYPE_FUNCTION_CONTROL val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    // The cast throws ClassCastException if val is not the object returned by realProcess.
    K6_DATA_TYPE_FUNCTION_CONTROL resultData = (K6_DATA_TYPE_FUNCTION_CONTROL) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
