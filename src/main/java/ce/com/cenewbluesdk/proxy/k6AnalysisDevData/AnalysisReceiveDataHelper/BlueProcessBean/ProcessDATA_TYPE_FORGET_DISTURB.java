/*
 * Parses a do-not-disturb packet into a mode and a list of 4-byte rules, then posts the first rule
 * and the mode to the proxy. realProcess stores the mode in noDisturbMode and sendMessage reads it
 * from there, so sendMessage must follow realProcess for the same packet.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6NoDisturbSummary;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProcessDATA_TYPE_FORGET_DISTURB extends BaseK6AnalysiDevData<K6NoDisturbSummary>
{

  public ProcessDATA_TYPE_FORGET_DISTURB(CEDevK6Proxy proxy)
  {
    super(proxy);
    setDataType(K6DataType.FORGET_DISTURB);
    messageKey = "RCVD_NO_DISTURB_k6";
  }

  /**
   * Holds the mode of the most recently parsed packet.
   */
  public int noDisturbMode;

  @Override
  public K6NoDisturbSummary realProcess(byte[] val)
  {
    int currCount = 0;
    int totalCount = val[1] & 0xFF; //规则的个数
    noDisturbMode = val[0]&0xFF ;// 勿扰模式
    ArrayList<K6_NoDisturb> list = new ArrayList<>();
    while (currCount < totalCount) //只有还没遍历完成，就需要继续遍历
    {
      byte[] bytes = new byte[4];
      // Rule n starts at offset 2 + 4n. With a count of 3, the rules come from bytes 2-5, 6-9 and
      // 10-13, so val needs 2 + 4 * count bytes.
      System.arraycopy(val, 2+currCount * 4 , bytes, 0, 4);
      currCount++;
      K6_NoDisturb model = new K6_NoDisturb(bytes);
      list.add(model);
    }
    return new K6NoDisturbSummary(noDisturbMode,list);
  }

  @Override
  public boolean processResult(K6NoDisturbSummary val)
  {
    return false;
  }

  @Override
  public final boolean sendMessage(Object val)
  {
    K6NoDisturbSummary resultData = (K6NoDisturbSummary) val;
    // Only the first rule is sent. With zero rules the message carries null in its place, but it
    // still carries the mode.
    if (resultData.getList().size() > 0) {
      proxy.sendMeg(proxy
          .createMessage(messageKey, (Serializable) resultData.getList().get(0),
              noDisturbMode));
    }else{
      proxy.sendMeg(proxy.createMessage(messageKey, null,
          noDisturbMode));
    }
    return false;
  }
}
