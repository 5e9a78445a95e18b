/*
 * Produces the built-in trade configuration list. One JSON text is assembled from fixed codes and
 * icon strings plus localized names read through the given Context. Gson then binds it to a
 * TradeConfigListEntity, and its list is handed back. The list has seven entries in a fixed order:
 * first a combined entry named by R.string.all with an empty pcode, then six entries whose pcode
 * values are card, alipay, weixin, baifubao, qqpay and prepaid. Nothing is cached, so each call
 * rebuilds and reparses the text and reflects the Context's language at that moment.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigListEntity;

import java.util.List;

/**
 * Declares no fields or instance methods; its only declared member is the static builder below,
 * which callers use without an instance.
 */
public class TradeConfigListModel {

    /**
     * Returns a new list on each call, in the same order as the entries in the text.
     * TradeGroupViewModelMapper compares the chosen pay-type string with index 0 and reads the
     * rest from index 1, so the combined entry has to stay first and any new pay type goes after
     * it. Every localized value comes from context.getString, so the Context must be non-null and
     * carry the app's resources; a null Context throws NullPointerException at the first lookup,
     * before any parsing.
     */
    public static List<TradeConfigEntity> getDefaultTradeConfigs(Context context) {
        // Entries after the first pair ptype with ptype_name index by index, with equal lengths:
        // card 2, alipay 6, weixin 5, baifubao 4, qqpay 4 and prepaid 3, so adding a code means
        // adding its name at the same position. Each of these six has three picon strings, and the
        // last one is the same in all six. Where an entry has a refund object (all but card), its
        // busicd is also the last code in its ptype list. The combined entry's 18 codes are those
        // of the six, minus each refund busicd and card's 201000, with empty ptype_name and picon.
        String configJson = "{\n" +
                "    \"tradeConfigs\": [\n" +
                "        {\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/15016550142.png\",\n" +
                "            \"pcode\": \"\",\n" +
                "            \"ptype\": [\n" +
                "                \"000000\",\n" +
                "                \"700000\",\n" +
                "                \"700003\",\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\",\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\",\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\",\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\",\n" +
                "                \"801008\",\n" +
                "                \"801101\",\n" +
                "                \"801107\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"ptype_name\": [],\n" +
                "            \"picon\": [],\n" +
                "            \"choose_name\": \"" + context.getString(R.string.all) + "\"\n" +
                "        },\n" +

                "        {\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/150295754394.png\",\n" +
                "                \"http://images.example/op_upload/137/150295755835.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\": [\n" +
                "                \"000000\",\n" +
                "                \"201000\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_card) + "\",\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.swip_collection) + "\",\n" +
                "                \"" + context.getString(R.string.swip_refund) + "\"\n" +
                "            ],\n" +
                "            \"pcode\": \"card\",\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/150165503905.png\",\n" +
                "            \"choose_name\": \"" + context.getString(R.string.swip_collection) + "\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"refund\": {\n" +
                "                \"busicd\": \"800103\",\n" +
                "                \"businm\": \"alipay_refund\"\n" +
                "            },\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/149087355543.png\",\n" +
                "                \"http://images.example/op_upload/137/149087371217.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\": [\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\",\n" +
                "                \"801101\",\n" +
                "                \"801107\",\n" +
                "                \"800103\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_zfb) + "\",\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_refund) + "\"\n" +
                "            ],\n" +
                "            \"pcode\": \"alipay\",\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/150165500111.png\",\n" +
                "            \"choose_name\": \"" + context.getString(R.string.alipay_collection) + "\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"refund\": {\n" +
                "                \"busicd\": \"800203\",\n" +
                "                \"businm\": \"weixin_refund\"\n" +
                "            },\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/149087357417.png\",\n" +
                "                \"http://images.example/op_upload/137/149087372758.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\": [\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\",\n" +
                "                \"801008\",\n" +
                "                \"800203\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_wx) + "\",\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_refund) + "\"\n" +
                "            ],\n" +
                "            \"pcode\": \"weixin\",\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/150165507928.png\",\n" +
                "            \"choose_name\": \"" + context.getString(R.string.wx_collection) + "\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"refund\": {\n" +
                "                \"busicd\": \"800403\",\n" +
                "                \"businm\": \"baifubao_refund\"\n" +
                "            },\n" +
                "            \"ptype\": [\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\",\n" +
                "                \"800403\"\n" +
                "            ],\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/149087352325.png\",\n" +
                "                \"http://images.example/op_upload/137/149087367926.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_bd) + "\",\n" +
                "            \"pcode\": \"baifubao\",\n" +
                "            \"enable_choose\": 0,\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\",\n" +
                "                \"" + context.getString(R.string.baidu_refund) + "\"\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"refund\": {\n" +
                "                \"busicd\": \"800603\",\n" +
                "                \"businm\": \"qqpay_refund\"\n" +
                "            },\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/149087361057.png\",\n" +
                "                \"http://images.example/op_upload/137/149087376772.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\": [\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\",\n" +
                "                \"800603\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_QQ) + "\",\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qq_refund) + "\"\n" +
                "            ],\n" +
                "            \"pcode\": \"qqpay\",\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/15016550634.png\",\n" +
                "            \"choose_name\": \"" + context.getString(R.string.qq_collection) + "\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"refund\": {\n" +
                "                \"busicd\": \"700002\",\n" +
                "                \"businm\": \"prepaid_refund\"\n" +
                "            },\n" +
                "            \"picon\": [\n" +
                "                \"http://images.example/op_upload/137/149087362931.png\",\n" +
                "                \"http://images.example/op_upload/137/149087378211.png\",\n" +
                "                \"http://images.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\": [\n" +
                "                \"700000\",\n" +
                "                \"700003\",\n" +
                "                \"700002\"\n" +
                "            ],\n" +
                "            \"enable_choose\": 1,\n" +
                "            \"user_type\": \"" + context.getString(R.string.pipeline_page_user_type_chuzhi) + "\",\n" +
                "            \"ptype_name\": [\n" +
                "                \"" + context.getString(R.string.prepay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.prepay_scan_code) + "\",\n" +
                "                \"" + context.getString(R.string.prepay_refund) + "\"\n" +
                "            ],\n" +
                "            \"pcode\": \"prepaid\",\n" +
                "            \"choose_icon\": \"http://images.example/op_upload/137/150165502525.png\",\n" +
                "            \"choose_name\": \"" + context.getString(R.string.prepay_collection) + "\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        
        // By default Gson fills fields of TradeConfigListEntity from matching keys and skips keys
        // it has no field for. A field whose key is absent from an entry keeps its value after
        // construction. Baifubao, the one entry with enable_choose 0, has no choose_icon or
        // choose_name keys, so those fields keep their defaults. Text that is not valid JSON would
        // make fromJson throw JsonSyntaxException.
        TradeConfigListEntity tradeConfigListEntity = new Gson().fromJson(configJson, TradeConfigListEntity.class);
        // Returns the list Gson built under tradeConfigs; the text always supplies that key with
        // seven objects, so with a matching field the list is non-empty and the caller's get(0)
        // has an element.
        return tradeConfigListEntity.getTradeConfigs();
    }
}
