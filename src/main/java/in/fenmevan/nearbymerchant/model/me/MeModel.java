package in.fenmevan.nearbymerchant.model.me;

import java.util.List;

/**
 * Tabs of the "me" or settings page in groups; tabCount is the number of tabs in all groups.
 */
public class MeModel {
    private List<List<MeTabModel>> meTabModels;
    private int tabCount;
    private boolean showEditEntry;

    public List<List<MeTabModel>> getMeTabModels() {
        return meTabModels;
    }

    public void setMeTabModels(List<List<MeTabModel>> meTabModels) {
        this.meTabModels = meTabModels;
    }

    public int getTabCount() {
        return tabCount;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public boolean isShowEditEntry() {
        return showEditEntry;
    }

    void setShowEditEntry(boolean showEditEntry) {
        this.showEditEntry = showEditEntry;
    }
}
