package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/**
 * 生理期阶段信息，经 Intent 在页面间传递。
 */
public class K6_DATA_TYPE_WOMAN_STAGE_INFO implements Serializable {
}
