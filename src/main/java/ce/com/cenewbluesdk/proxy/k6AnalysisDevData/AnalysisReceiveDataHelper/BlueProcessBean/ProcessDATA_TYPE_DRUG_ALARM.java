/*
 * Wraps a drug reminder payload in a K6_DATA_TYPE_DRUG_ALARM and posts it to the proxy under the
 * key set in the constructor. All byte parsing is left to the entity constructor, and
 * processResult does nothing with the result.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

public class ProcessDATA_TYPE_DRUG_ALARM extends BaseK6AnalysiDevData<K6_DATA_TYPE_DRUG_ALARM>
{

  public ProcessDATA_TYPE_DRUG_ALARM(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.DRUG_ALARM);
    messageKey = "RCVD_K6_DATA_TYPE_DRUG_ALARM";
  }

  @Override
  public K6_DATA_TYPE_DRUG_ALARM realProcess(byte[] val)
  {
    return new K6_DATA_TYPE_DRUG_ALARM(val);
  }

  @Override
  public boolean processResult(K6_DATA_TYPE_DRUG_ALARM val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    // The cast throws ClassCastException for any other type.
    K6_DATA_TYPE_DRUG_ALARM resultData = (K6_DATA_TYPE_DRUG_ALARM) val;
    proxy.sendMeg(proxy.createMessage(messageKey,resultData));
    return false;
  }
}
