/*
 * Converts the server's menu entity into a MeModel. Non-empty tab groups are kept in their order,
 * each tab becomes a MeTabModel, and the tab count is summed over all kept groups. A tab flagged
 * as a switch shows a switch instead of an arrow. Its on/off state is looked up by tag in local
 * preferences or print settings, not taken from the entity.
 */
package in.fenmevan.nearbymerchant.model.me;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the menu entity into the grouped tabs of the "me" and settings pages. Switch tabs take
 * their state from the local settings.
 */
public class MeTabMapper {
    private Context context;
    private SpManager spManager;

    @Inject
    public MeTabMapper(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
    }

    /**
     * A null entity or null group list gives a model with no groups.
     */
    public MeModel transfer(MeTabEntity entity) {
        MeModel model = new MeModel();
        List<List<MeTabModel>> groups = new ArrayList<>();
        int count = 0;
        // showEditEntry is set only when a group list exists; otherwise it keeps its default of
        // false.
        if (entity != null && entity.getGroups() != null) {
            model.setShowEditEntry(entity.getShow_edit() == 1);
            for (List<MeTabEntity.Tab> tabs : entity.getGroups()) {
                // Null or empty groups are dropped, so they add no section and no count. For
                // example, groups of sizes 2, 0 and 3 give two sections and a count of 5.
                if (tabs == null || tabs.isEmpty()) {
                    continue;
                }
                List<MeTabModel> group = new ArrayList<>(tabs.size());
                for (MeTabEntity.Tab tab : tabs) {
                    group.add(transfer(tab));
                }
                groups.add(group);
                count += group.size();
            }
        }
        model.setMeTabModels(groups);
        model.setTabCount(count);
        return model;
    }

    private MeTabModel transfer(MeTabEntity.Tab tab) {
        MeTabModel model = new MeTabModel();
        model.setTag(tab.getTag());
        model.setText(tab.getTitle());
        model.setIconUrl(tab.getIcon());
        model.setClickUrl(tab.getLink());
        model.setTabRightText(tab.getRight_text());
        // Only the value 1 turns a flag on; any other value, such as 2, reads as off.
        model.setAddRedDot(tab.getRed_dot() == 1);
        boolean isSwitch = tab.getSwitch_btn() == 1;
        model.setShowRightAsSWitch(isSwitch);
        model.setShowArrow(!isSwitch);
        // Non-switch tabs leave switchOpen at its default of false.
        if (isSwitch) {
            model.setSwitchOpen(isSwitchOpen(tab.getTag()));
        }
        return model;
    }

    private boolean isSwitchOpen(String tag) {
        // Tags match ignoring case, and an unknown switch tag reads as off. The two stored
        // preferences default to on when they were never written.
        if ("voice_broadcast".equalsIgnoreCase(tag)) {
            return spManager.getBoolean("settingPushVoiceSwitch", true);
        } else if ("auto_print".equalsIgnoreCase(tag)) {
            return SettingConfigUtils.isAutoPrintOpen(context);
        } else if ("screen_light_set".equalsIgnoreCase(tag)) {
            return spManager.getBoolean("boolean_screen_stay_lit", true);
        }
        return false;
    }
}
