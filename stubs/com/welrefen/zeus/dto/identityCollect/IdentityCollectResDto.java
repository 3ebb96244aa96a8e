// Stand-in for com.welrefen.zeus.dto.identityCollect.IdentityCollectResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.identityCollect;

import com.welrefen.zeus.dto.BaseResDto;

/**
 * 身份采集结果: errCode 0 when the identity is accepted.
 */
public class IdentityCollectResDto extends BaseResDto {
}
