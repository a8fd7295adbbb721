/*
 * Wraps a drink reminder settings payload in a K6_DATA_TYPE_DRINK_ALARM, logs its arrival through
 * the proxy's static logger, and posts the parsed object to the proxy under the key set in the
 * constructor.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public final class ProcessDATA_TYPE_DRINK_ALARM extends BaseK6AnalysiDevData<K6_DATA_TYPE_DRINK_ALARM>
{

  public ProcessDATA_TYPE_DRINK_ALARM(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.DRINK_ALARM);
    messageKey = "RCVD_K6_DATA_TYPE_DRINK_ALARM";
  }

  @Override
  public K6_DATA_TYPE_DRINK_ALARM realProcess(byte[] val)
  {
    K6_DATA_TYPE_DRINK_ALARM result = new K6_DATA_TYPE_DRINK_ALARM(val);
    // The log line is written only after the entity constructor has returned.
    CEDevK6Proxy.lge("接收到了喝水提醒设置");
    return result;
  }

  @Override
  public boolean processResult(K6_DATA_TYPE_DRINK_ALARM val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    // The cast throws ClassCastException if val is not the K6_DATA_TYPE_DRINK_ALARM built by
    // realProcess.
    K6_DATA_TYPE_DRINK_ALARM resultData = (K6_DATA_TYPE_DRINK_ALARM) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
