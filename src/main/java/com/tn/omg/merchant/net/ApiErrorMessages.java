/*
 * Holds one process-wide lookup table that maps numeric server error codes to Chinese messages
 * shown to the user. The static initializer fills it once, when the class is first used. Callers
 * read it with messages.get(code). An Android SparseArray keeps its int keys sorted, finds them by
 * binary search, and returns null for any code not listed here. The table is public and can be
 * changed, so a later put with an existing code replaces that code's message.
 */
package com.tn.omg.merchant.net;

import android.util.SparseArray;

public class ApiErrorMessages {
    /**
     * Keyed by the errcode value of a reply. For example, get(208124) returns the
     * expired-verification-code message, and get(999) returns null because no entry uses that key.
     */
    public static final SparseArray<String> messages = new SparseArray<>();

    static {
         // Code -1 means the system is busy and 0 means success; 0 is the same value as
         // ApiResult.RESULT_OK.
         messages.put(-1,"系统繁忙");
         messages.put(0,"请求成功");
         messages.put(1,"");

         // The 2081xx group covers failures in accounts, verification codes, promotions, orders,
         // prizes and withdrawals.
         messages.put(208100,"请正确输入您的手机号码");
         messages.put(208101,"用户名已经被注册");
         messages.put(208102,"该手机号码已注册");
         messages.put(208103,"该手机号不存在(该手机号码没有在示例平台注册！)");
         messages.put(208104,"您输入的密码和账户名不匹配，请重新输入");
         messages.put(208106,"输入的密码和原密码相同");
         messages.put(208116,"更改密码失败");
         messages.put(208118,"注册失败");
         messages.put(208121,"不是有效的手机号");
         messages.put(208122,"输入的验证码错误");
         messages.put(208123,"输入的手机号为空");
         messages.put(208124,"验证码已过期");
         messages.put(208125,"抢单活动被删除或不存在");
         messages.put(208126,"获取用户信息失败");
         messages.put(208127,"账号不存在");
         messages.put(208128,"用户昵称已存在");
         messages.put(208129,"当前城市未开通");
         messages.put(208130,"用户已标记过想抢");
         messages.put(208131,"每个用户只能参抢一次抢单活动");
         messages.put(208132,"抢单活动未开始");
         messages.put(208133,"抢单活动已结束");
         messages.put(208134,"抢单活动已关闭");
         messages.put(208136,"活动参数出错");
         messages.put(208137,"一个账号一天之内只能在一个设备上参与抢单!");
         messages.put(208138,"一个设备在一次活动中只能参抢一次");
         messages.put(208139,"该验证码已验证");
         messages.put(208140,"验证码不存在");
         messages.put(208141,"奖品不能重复赠予");
         messages.put(208142,"奖品已领取");
         messages.put(208143,"支付失败");
         messages.put(208144,"奖品已发货");
         messages.put(208145,"奖品已过期");
         messages.put(208146,"不能索取自己的奖品");
         messages.put(208147,"你已对此订单提交了退款申请");
         messages.put(208148,"你已成功支付此订单，不能重复支付");
         messages.put(208149,"转出金额大于当前余额");
         messages.put(208150,"账户余额不足");
         messages.put(208151,"促销活动已被删除");
         messages.put(208152,"促销活动已过期（不能支付）");
         messages.put(208153,"收货地址为空");
         messages.put(208154,"商家还未发货，不能验证");
         messages.put(208155,"订单已删除");
         messages.put(208156,"订单退款中");
         messages.put(208157,"订单已退款");
         messages.put(208158,"订单已取消");
         // These six entries are put out of numeric order. SparseArray sorts keys as they are
         // inserted, so the order of the put calls has no effect on lookups.
         messages.put(208171,"自提时间未到，暂不能提现");
         messages.put(208176,"可验证消费券不足");
         messages.put(208175,"提款金额不能为0");
         messages.put(208172,"提现周期有变，请重新提现");
         messages.put(208173,"提现金额与本周期结算金额不一致，请重试");
         messages.put(208174,"系统或其他商家用户正在提现，请稍后重试");
         messages.put(208181,"未绑定银行卡，请联系客服！");

         // The 400xxx group covers token, request-header, signature and session errors. Codes
         // 400000, 400003 and 400006 match the token constants in ApiResult.
         messages.put(400000,"Invalid token（token过期）");
         messages.put(400001,"Invalid request headers");
         // These keys have seven digits, so they sort above every six-digit code in the table and
         // are separate keys from 400001 and 400002.
         messages.put(4000012,"（Parses the json data failed）json数据解析失败");
         messages.put(4000015,"当前用户不合法");
         messages.put(4000016,"表单token为空");
         messages.put(4000017,"表单token已过期");
         messages.put(4000018,"不能重复提交表单");
         messages.put(400002,"接口参数错误");
         messages.put(400003,"你的账号已在其他设备登录");
         messages.put(400004,"活动已过期");
         messages.put(400005,"验证码验证失败");
         messages.put(400006,"token 为空");
         messages.put(400007,"处理过程中出现异常");
         messages.put(400008,"网络异常,请稍后重试");
         messages.put(400010,"生成token失败");
         messages.put(400125,"授权失败，请稍后重试");
         messages.put(400126,"jwt签名认证失败");
         messages.put(400127,"jwt已失效");
         messages.put(400128,"jwt请求过期");
         messages.put(400129,"非法访问，jwt格式不正确");
         messages.put(400130,"手机时间异常");

         // The plain status values 404 and 500 are also keys, next to the 405xxx login codes and
         // the 408xxx refund, password and SMS codes.
         messages.put(404,"数据不存在或已删除");
         messages.put(405002,"用户未登录");
         messages.put(405004,"当前用户操作不合法");
         messages.put(408101,"该订单退款失败，平台处理中，不能消费");
         messages.put(408102,"该订单退款失败，平台处理中，暂不能退款");
         messages.put(408105,"密码格式错误");
         messages.put(408106,"密码错误");
         messages.put(408110,"短信发送失败");
         messages.put(408111,"抢单排序失败");
         messages.put(400011,"操作权限不足");
         messages.put(400131,"门店不存在");

         messages.put(408112,"签名验证失败（支付模块使用较多）");
         messages.put(408113,"退款申请失败");
         // Codes 408114 through 408124 carry messages that start with a bracketed tag naming the
         // payment side. Some of these strings contain tab characters, which are shown as written.
         messages.put(408114,"【微信端】系统错误/请求超时");
         messages.put(408115,"【微信端】用户帐号异常或注销");
         messages.put(408116,"【微信端】INVALID_TRANSACTIONID 无效transaction_id\t请求参数未按指引进行填写");
         messages.put(408117,"【微信端】PARAM_ERROR 参数错误\t请求参数未按指引进行填写");
         messages.put(408118,"【微信端】APPID_NOT_EXIST APPID不存在\t参数中缺少APPID");
         messages.put(408119,"【微信端】MCHID_NOT_EXIST MCHID不存在\t参数中缺少MCHID");
         messages.put(408120,"【微信端】APPID_MCHID_NOT_MATCH\" appid和mch_id不匹配\tappid和mch_id不匹配");
         messages.put(408121,"【微信端】REQUIRE_POST_METHOD 请使用post方法\t未使用post传递参数\t");
         messages.put(408122,"【微信端】SIGNERROR 签名错误\t参数签名结果不正确");
         messages.put(408123,"【微信端】XML_FORMAT_ERROR XML格式错误\tXML格式错误");
         messages.put(408124,"【微信端】此交易订单号不存在\t查询系统中不存在此交易订单号");
         messages.put(408125,"你的订单未完成支付");
         messages.put(408126,"提款申请失败");
         messages.put(408127,"操作失败");

         messages.put(500183,"商品已发货，请刷新数据");
         messages.put(500184,"自提商品无需发货");
         messages.put(500185,"物流单号已存在");

        messages.put(500,"服务器错误");

        //订单退款
        messages.put(555591,"账单已经结算，不能进行审批操作");
        // The 5555xx group covers refund approval. These entries again run in descending order,
        // which has no effect because the storage is sorted.
        messages.put(555590,"订单己进入累计，不支持退款");
        messages.put(555589,"退款申请不能重复审批");
        messages.put(555587,"无退款申请审批权限");
        messages.put(555588,"退款单审批记录不存在");
        messages.put(555586,"退款单不存在");
    }
}
