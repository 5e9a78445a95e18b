/*
 * Drives the edit screen for one activity entry that is tied to a food item. initData restores a
 * food item, an existing activity, or both from the saved bundle, then fetches the available time
 * window and the tag list through the repository on a background transformer. The subscribers
 * write their results into shared fields (startTime, endTime, tagNames, activityInfo), which
 * pickAvailableTime and foodTypeClick read later; when those fields are still empty, those methods
 * reload and show a waiting message instead. confirm fills activityInfo from form values and
 * either updates it or adds it against the food id. setView and setInteractionListener must be
 * called before initData, because the render and finish paths use view and listener without
 * checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityEditPresenter extends BasePresenter {
    private ActivityEditView view;
    private ActivityEditView.InteractionListener listener;
    private ManageRepository repository;
    private Context context;
    /**
     * Maps each tag id (atag_id) to its display name. It stays null until applyTagList runs, and
     * foodTypeClick treats null as "tags not loaded yet".
     */
    private SparseArray<String> tagNames;
    private ActivityInfo.Info activityInfo;
    private FoodInfo.Info foodInfo;
    /**
     * True only when an activity was restored from the bundle; confirm uses it to choose between
     * update and add.
     */
    private boolean isEditMode;
    /**
     * Expected as hour:minute text, because pickAvailableTime splits both values on ':' and parses
     * the two halves as integers. Empty until AvailableTimeSubscriber delivers.
     */
    private String startTime;
    private String endTime;

    /**
     * Tag id of the restored activity, used to look up its name each time a tag list is applied;
     * it stays 0 when no activity was restored.
     */
    private int foodTypeId = 0;

    @Inject
    ActivityEditPresenter(ManageRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void setView(ActivityEditView view) {
        this.view = view;
    }

    public void setInteractionListener(ActivityEditView.InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The foodInfo branch sets add mode, but a restored activityInfo then switches to edit mode,
     * so a bundle holding both ends in edit mode. With no activity in the bundle, a fresh Info is
     * created so that TagListSubscriber and confirm have an object to write into.
     */
    public void initData(Bundle savedState) {
        loadAvailableTime();
        if (savedState != null && savedState.getParcelable("foodInfo") != null) {
            foodInfo = savedState.getParcelable("foodInfo");
            isEditMode = false;
            view.renderFoodInfo(foodInfo);
        }
        if(savedState != null && savedState.getParcelable("activityInfo") != null) {
            activityInfo = (ActivityInfo.Info) savedState.getParcelable("activityInfo");
            // A restored activity that carries its own tag list lets the type name render at once,
            // without waiting for loadTagList.
            if (activityInfo != null && activityInfo.getActivityType() != null) {
                applyTagList(activityInfo.getActivityType());
                view.renderGoodsTypeName(tagNames.get(activityInfo.atag));
            }
            view.renderActivityInfo(activityInfo);
            isEditMode = true;
            // Remembered so that applyTagList can render the name again after the fetched tag list
            // replaces tagNames.
            foodTypeId = activityInfo.atag;
            Timber.v("choose tag---" + foodTypeId);
        } else {
            activityInfo = new ActivityInfo.Info();
            loadAvailableTime();
        }
        // Runs unconditionally, so a restored activity still gets the current tag list from the
        // repository.
        loadTagList();
    }

    private void loadAvailableTime() {
        addSubscription(repository.getActivityAvailableTime()
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new AvailableTimeSubscriber(context)));
    }

    private void loadTagList() {
        addSubscription(repository.getATagList(2)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new TagListSubscriber(context)));
    }

    /**
     * Rebuilds tagNames from scratch on each call, so a later list replaces an earlier one instead
     * of merging with it. A duplicate atag_id keeps the last name. SparseArray.get returns null
     * for an absent id, so foodTypeId 0 with no tag 0 renders a null name.
     */
    private void applyTagList(List<ATagList.Info> tagList) {
        tagNames = new SparseArray<>();
        for (int index = 0; index < tagList.size(); ++index) {
            ATagList.Info tagInfo = tagList.get(index);
            tagNames.put(tagInfo.atag_id, tagInfo.name);
        }
        if (activityInfo != null) view.renderGoodsTypeName(tagNames.get(foodTypeId));
    }

    /**
     * Finishes the host first, then fires the edit-finish callback.
     */
    public void handleBack() {
        listener.finishActivity();
        listener.onEditFinish();
    }

    /**
     * Example: startTime "09:30" and endTime "22:00" open the dialog with 9, 30, 22, 0. Parsing
     * exceptions are not caught here.
     */
    public void pickAvailableTime() {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String[] startTimeArray = startTime.split(":");
            int startHour = Integer.parseInt(startTimeArray[0]);
            int startMin = Integer.parseInt(startTimeArray[1]);
            String[] endTimeArray = endTime.split(":");
            int endHour = Integer.parseInt(endTimeArray[0]);
            int endMin = Integer.parseInt(endTimeArray[1]);
            view.showTimePickDialog(startHour, startMin, endHour, endMin);
        } else {
            // The times have not arrived yet, so this starts another fetch and tells the user to
            // wait.
            loadAvailableTime();
            view.showError(context.getString(R.string.wait_for_get_available_time));
        }
    }

    public void foodTypeClick() {
        if (tagNames == null) {
            loadTagList();
            view.showError(context.getString(R.string.loading_type_data));
        } else {
            // SparseArray iterates keys in ascending order, and the two parallel arrays are filled
            // together, so type[i] is always the name for typeTag[i].
            int keySize = tagNames.size();
            String[] type = new String[keySize];
            Integer[] typeTag = new Integer[keySize];
            for (int index = 0; index < keySize; ++index) {
                typeTag[index] = tagNames.keyAt(index);
                type[index] = tagNames.valueAt(index);
            }
            view.showFoodTypeChooseDialog(type, typeTag);
        }
    }

    /**
     * Float.valueOf and Integer.parseInt throw on malformed text after the saving toast is already
     * shown. An unlimited entry is stored as daily_quantity 0, and atype is forced to 2 on every
     * save.
     */
    public void confirm(String price, boolean isLimited, String limitNum, String startTime, String endTime) {
        view.showLoadToast(context.getString(R.string.saving));
        if (activityInfo == null) {
            activityInfo = new ActivityInfo.Info();
        }
        activityInfo.atype = 2;
        activityInfo.price = Float.valueOf(price);
        if (isLimited) {
            activityInfo.daily_quantity = Integer.parseInt(limitNum);
        } else {
            activityInfo.daily_quantity = 0;
        }
        // These startTime and endTime are the parameters, which shadow the fields, so the caller's
        // values are saved, not the fetched window.
        activityInfo.available_time = new String[]{startTime, endTime};

        if (isEditMode) {
            updateActivity(activityInfo);
        } else {
            addActivity(activityInfo, foodInfo);
        }
    }

    private void updateActivity(ActivityInfo.Info activityInfo) {
        addSubscription(repository.updateActivityInfo(activityInfo)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new UpdateActivitySubscriber(context)));
    }

    private void addActivity(ActivityInfo.Info activityInfo, FoodInfo.Info foodInfo) {
        // Integer.valueOf needs a foodInfo restored from the bundle with a numeric id.
        addSubscription(repository.addActivityInfo(activityInfo, Integer.valueOf(foodInfo.id))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new AddActivitySubscriber(context)));
    }

    /**
     * Only activityInfo.atag changes; foodTypeId keeps the restored value.
     */
    public void setFoodTypeId(Integer typeId) {
        if (activityInfo != null) {
            activityInfo.atag = typeId;
        }
    }

    /**
     * Raw-typed subscriber, so onNext casts. The payload needs at least two time strings, start
     * first and end second.
     */
    class AvailableTimeSubscriber extends DefaultSubscriber{
        public AvailableTimeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleAvailableTime((ActivityAvailableTime) o);
        }

        public void handleAvailableTime(ActivityAvailableTime availableTime) {
            super.onNext(availableTime);
            startTime = availableTime.getAvailable_time().get(0);
            endTime = availableTime.getAvailable_time().get(1);
            view.renderAvailableTime(startTime, endTime);
        }
    }

    class TagListSubscriber extends DefaultSubscriber{
        public TagListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            // Unchecked cast of the raw payload to the tag list type.
            handleTagList((List<ATagList.Info>) o);
        }

        public void handleTagList(List<ATagList.Info> tagList) {
            super.onNext(tagList);
            // Stores the list on activityInfo as well, which is where initData reads
            // getActivityType when the object comes back from a bundle.
            activityInfo.setActivityType(tagList);
            applyTagList(tagList);
        }
    }

    class AddActivitySubscriber extends DefaultSubscriber<ActivityInfo.Info> {
        public AddActivitySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ActivityInfo.Info info) {
            handleAddResult(info);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * A non-null result counts as success and notifies the listener. A null result only shows
         * the failure toast and leaves the screen open.
         */
        public void handleAddResult(ActivityInfo.Info info) {
            super.onNext(info);
            if (info != null) {
                view.loadToastSuccess();
                listener.onEditFinish();
            } else {
                view.loadToastFail();
            }
        }
    }

    class UpdateActivitySubscriber extends DefaultSubscriber<ActivityInfo.Info> {
        public UpdateActivitySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(ActivityInfo.Info info) {
            handleUpdateResult(info);
        }

        /**
         * Errors end the loading toast as failed and show the exception message.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * Unlike the add path, popBack runs whether or not the update returned data.
         */
        public void handleUpdateResult(ActivityInfo.Info info) {
            super.onNext(info);
            if (info != null) {
                view.loadToastSuccess();
                listener.onEditFinish();
            } else {
                view.loadToastFail();
            }
            view.popBack();
        }
    }

}
