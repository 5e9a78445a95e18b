/*
 * List model for the member page: the members list served through getViewModels, plus an overdue
 * warning flag stored as an int and its note.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModelGroup;

import java.util.List;

public class MemberListModel extends BaseModelGroup<MemberModel>{

    private List<MemberModel> members;

    private int overdueWarn;
    private String overdueNote;

    @Override
    public List<MemberModel> getViewModels() {
        return members;
    }

    void setMembers(List<MemberModel> members) {
        this.members = members;
    }

    public void setOverdueWarn(int overdueWarn){
        this.overdueWarn = overdueWarn;
    }

    public String getOverdueNote() {
        return overdueNote;
    }

    public void setOverdueNote(String overdueNote) {
        this.overdueNote = overdueNote;
    }

    /**
     * Only the value 1 counts as a warning; 0 or any other number gives false.
     */
    public boolean isOverdueWarn() {
        return overdueWarn == 1;
    }
}
