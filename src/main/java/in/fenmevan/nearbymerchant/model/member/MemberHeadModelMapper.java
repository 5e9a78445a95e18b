/*
 * Turns a MemberListHeadEntity into a MemberHeadModel by copying the two summary counts and
 * converting the filters, sorts and flags JSON arrays into ordered maps. Any exception on the way,
 * such as a null summary or a malformed array, is printed and then rethrown as
 * ParseDomainDataException built from the context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberHeadModelMapper {

    private Context context;

    @Inject
    public MemberHeadModelMapper(Context context){
        this.context = context;
    }

    public MemberHeadModel transfer(MemberListHeadEntity data){
        MemberHeadModel model = new MemberHeadModel();
        try {
            model.setmTodayNewMemberCount(data.summary.td_num);
            model.setmTotalMemberCount(data.summary.total_num);
            // Filters and sorts are stored reversed, keyed by value; flags keep their JSON keys.
            model.setmFiltersMap(parseJsonArray(data.filters,true));
            model.setmSortsMap(parseJsonArray(data.sorts,true));
            model.setmFlagsMap(parseJsonArray(data.flags,false));
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseDomainDataException(context);
        }
    }

    /**
     * Walks the objects in array order and each object's keys in the order keys() yields them. The
     * LinkedHashMap keeps first-insertion order, and a repeated map key overwrites the earlier
     * value in place, e.g. reversed [{"a":"1"},{"b":"1"}] gives {"1":"b"}.
     */
    private Map<String, String> parseJsonArray(JSONArray jsonArray , boolean isReversed) throws JSONException{
        Map<String,String> map = new LinkedHashMap<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                String value = jsonObject.optString(key);
                if(isReversed){
                    map.put(value,key);
                }else {
                    map.put(key,value);
                }
            }
        }
        return map;
    }
}
