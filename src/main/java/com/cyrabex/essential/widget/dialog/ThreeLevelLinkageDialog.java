/*
 * Shows a dialog of three linked lists of strings, fed by an Adapter that the caller must hand in
 * through setAdapter before the view is created, because onViewCreated reads it at once. Picking a
 * row in one list stores its index in that Adapter, clears the lower levels and loads the next
 * level's list. When a list is bound with nothing selected, its first row is picked on its own, so
 * opening the dialog or changing an upper level cascades down all three levels. The confirm button
 * closes the dialog and passes the same Adapter to the OkClickListener, whose getResult turns the
 * stored indices into strings.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.R;

import java.util.List;

/**
 * 三级联动的Dialog
 */

public class ThreeLevelLinkageDialog extends DialogFragment {

    private RecyclerView firstRecycler;
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;

    private TextView confirmView;


    /**
     * One LevelAdapter per level. Each one's selection listener, set in onViewCreated, writes into
     * levelData and refills the adapter of the level below.
     */
    private LevelAdapter firstAdapter;
    private LevelAdapter secondAdapter;
    private LevelAdapter thirdAdapter;

    private OkClickListener okClickListener;
    /**
     * Holds both the data source and the selected indices of all three levels. The listeners
     * mutate it, and the confirm callback receives this same instance.
     */
    private Adapter levelData;

    /**
     * Kept from onAttach so onViewCreated can build layout managers and adapters with it.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_three_level, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width and height are both taken from the screen width, so the window is square. For
            // example, a 1080 px wide screen gives an 864 x 864 window.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.widthPixels * 0.8));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstRecycler = (RecyclerView) view.findViewById(R.id.rv_first_level);
        firstRecycler.setLayoutManager(new LinearLayoutManager(context));
        firstAdapter = new LevelAdapter(context);
        firstRecycler.setAdapter(firstAdapter);

        secondRecycler = (RecyclerView) view.findViewById(R.id.rv_second_level);
        secondRecycler.setLayoutManager(new LinearLayoutManager(context));
        secondAdapter = new LevelAdapter(context);
        secondRecycler.setAdapter(secondAdapter);

        thirdRecycler = (RecyclerView) view.findViewById(R.id.rv_thread_level);
        thirdRecycler.setLayoutManager(new LinearLayoutManager(context));
        thirdAdapter = new LevelAdapter(context);
        thirdRecycler.setAdapter(thirdAdapter);

        confirmView = (TextView) view.findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏dialog
                dismiss();
                if (null != okClickListener) {
                    okClickListener.sure(ThreeLevelLinkageDialog.this.levelData);
                }
            }
        });

        // When this first list is bound, its row 0 is selected on its own. That fires the listener
        // below, and the lower levels load in a chain.
        firstAdapter.setData(levelData.getFirstLevelData());
        firstAdapter.setSelectionListener(new LevelAdapter.SelectionListener() {
            @Override
            public void onSelected(final int position) {
                Log.i("ThreeLevelLinkageDialog", "firstViewAdapter selectedIndex changed");
                levelData.setFirstIndex(position);
                // A new first-level choice makes any lower choice stale. The lower adapters and
                // the stored indices go back to -1, so the next bind of each lower list picks its
                // row 0 again.
                secondAdapter.clearSelection();
                thirdAdapter.clearSelection();
                levelData.setSecondIndex(-1);
                levelData.setThirdIndex(-1);
                List<String> data = levelData.getSecondLevelData(position);
                // With no second-level data, both lower lists are emptied. getItemCount then
                // returns 0 for them.
                if (data == null || data.isEmpty()) {
                    secondAdapter.setData((List<String>) null);
                    thirdAdapter.setData((List<String>) null);
                    // The refresh is posted rather than run here because this listener can fire
                    // from inside onBindViewHolder, and RecyclerView does not allow
                    // notifyDataSetChanged during a layout pass.
                    confirmView.post(new Runnable() {
                        @Override
                        public void run() {
                            firstAdapter.notifyDataSetChanged();
                            secondAdapter.notifyDataSetChanged();
                            thirdAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // The third list is not reloaded here. When the second list rebinds with its
                    // selection cleared, it selects row 0, and its own listener then loads the
                    // third level.
                    secondAdapter.setData(data);
                    confirmView.post(new Runnable() {
                        @Override
                        public void run() {
                            firstAdapter.notifyDataSetChanged();
                            secondAdapter.notifyDataSetChanged();
                            secondRecycler.scrollToPosition(0);
                            thirdRecycler.scrollToPosition(0);
                        }
                    });
                }

            }
        });
        secondAdapter.setSelectionListener(new LevelAdapter.SelectionListener() {
            @Override
            public void onSelected(final int selectedIndex) {
                Log.i("ThreeLevelLinkageDialog", "secondViewAdapter selectedIndex changed");
                thirdAdapter.clearSelection();
                levelData.setThirdIndex(-1);
                // The first index comes from levelData, where the first list's listener stored it.
                List<String> data = levelData.getThirdLevelData(levelData.getFirstIndex(), selectedIndex);
                if (data == null || data.isEmpty()) {
                    thirdAdapter.setData((List<String>) null);
                } else {
                    // The second index is stored only when the chosen item has third-level data.
                    // Otherwise it keeps the -1 that the first list's listener set.
                    levelData.setSecondIndex(selectedIndex);
                    thirdAdapter.setData(data);
                }
                // Posted for the same reason as above. The third list scrolls back to the top
                // because its contents were just replaced.
                confirmView.post(new Runnable() {
                    @Override
                    public void run() {
                        secondAdapter.notifyDataSetChanged();
                        thirdAdapter.notifyDataSetChanged();
                        thirdRecycler.scrollToPosition(0);
                    }
                });
            }
        });
        thirdAdapter.setSelectionListener(new LevelAdapter.SelectionListener() {
            @Override
            public void onSelected(int position) {
                Log.i("ThreeLevelLinkageDialog", "threadViewAdapter selectedIndex changed");
                // This is the last level, so only the stored index changes and only this list is
                // redrawn to move the highlight.
                levelData.setThirdIndex(position);
                confirmView.post(new Runnable() {
                    @Override
                    public void run() {
                        thirdAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置三级联动所需要的数据
     */
    public void setAdapter(Adapter levelData) {
        // Must be called before the dialog's view is created, since onViewCreated calls
        // getFirstLevelData on this object without a null check.
        this.levelData = levelData;
    }


    /**
     * 设置确定按钮监听
     */
    public void setOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * Gets the Adapter that the dialog filled in. Calling getResult on it yields the chosen
     * strings.
     */
    public interface OkClickListener {
        /**
         * 确定按钮点击
         */
        public void sure(Adapter levelData);
    }

    /**
     * 适配器等级数据
     */
    public abstract static class Adapter {
        /**
         * 获取第一级数据
         */
        public abstract List<String> getFirstLevelData();

        /**
         * 获取第二级数据
         * @param firstLevelIndex 一级数据的index
         */
        public abstract List<String> getSecondLevelData(int firstLevelIndex);

        /**
         * 获取第三级数据
         * @param firstLevelIndex 一级数据index
         * @param secondLevelIndex 二级数据index
         */
        public abstract List<String> getThirdLevelData(int firstLevelIndex, int secondLevelIndex);

        /**
         * An index of -1 means no choice has been made at that level. The private setters can
         * still be called by the enclosing dialog because this is a nested class.
         */
        int firstIndex = -1;
        int secondIndex = -1;
        int thirdIndex = -1;

        private int getFirstIndex() {
            return firstIndex;
        }

        private void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        private void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex;
        }

        private void setThirdIndex(int thirdIndex) {
            this.thirdIndex = thirdIndex;
        }

        /**
         * Reads each level's list again and picks the stored index. For example, indices 1, 0, 2
         * give first[1], second(1)[0] and third(1, 0)[2]. A level whose list is null is left null
         * in the array. Every index used must be a valid position, because List.get throws on -1.
         */
        public String[] getResult() {
            String[] result = new String[3];
            result[0] = this.getFirstLevelData().get(this.firstIndex);
            List<String> secondData = this.getSecondLevelData(this.firstIndex);
            if (secondData != null) {
                result[1] = secondData.get(this.secondIndex);
            }
            List<String> thirdData = this.getThirdLevelData(this.firstIndex, this.secondIndex);
            if (thirdData != null) {
                result[2] = thirdData.get(this.thirdIndex);
            }
            return result;
        }
    }

    /**
     * The cast requires the root view of the row layout to be a TextView.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView;
        }
    }

    static class LevelAdapter extends RecyclerView.Adapter<TextViewHolder> {

        interface SelectionListener {
            void onSelected(int position);
        }

        /**
         * -1 means no row is selected. In that state the next bind of position 0 selects it.
         */
        private int selectedIndex = -1;
        private List<String> data;
        private SelectionListener listener;

        private Context context;

        public LevelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.viewholder_three_level, viewGroup, false);
            return new TextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, final int position) {

            // data is not null here because getItemCount returns 0 when it is null, so no rows are
            // bound.
            String text = data.get(position);
            holder.textView.setText(text);
            // The position is captured at bind time. A click reports it only if it differs from
            // the current selection.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedIndex(position);
                }
            });
            // Auto-selecting row 0 is what drives the cascade between levels. It fires the
            // listener while binding, which is why the dialog posts its refreshes.
            if (position == 0 && selectedIndex == -1) { //初始化选中
                styleSelected(holder.textView);
                setSelectedIndex(0);
            } else {
                if (selectedIndex == position) {
                    styleSelected(holder.textView);
                    // Here setSelectedIndex returns at once because the index is unchanged, so
                    // rebinding the selected row fires no listener.
                    setSelectedIndex(position);
                } else {
                    // Rows are recycled, so the unselected style must be set every time to wipe
                    // out a highlight left from an earlier bind.
                    styleUnselected(holder.textView);
                }
            }
        }

        /**
         * Notifies only on a real change, and does not redraw this list itself. The listener is
         * expected to post notifyDataSetChanged.
         */
        private void setSelectedIndex(int selectedIndex) {
            if (this.selectedIndex == selectedIndex) return;
            this.selectedIndex = selectedIndex;
            if (listener != null) {
                listener.onSelected(this.selectedIndex);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Does not notify RecyclerView. Callers must call notifyDataSetChanged afterwards, as the
         * dialog does in its posted runnables.
         */
        public void setData(List<String> data) {
            this.data = data;
        }

        /**
         * Resets the selection without a listener call or a redraw. The caller refreshes
         * afterwards.
         */
        private void clearSelection() {
            selectedIndex = -1;
        }

        private void styleUnselected(TextView tv) {
            Resources resources = context.getResources();
            tv.setBackgroundColor(resources.getColor(R.color.palette_white));
            // setTextSize(float) takes scaled pixels (sp), so the selected and unselected rows
            // differ by 3 sp.
            tv.setTextSize(17f);
            tv.setTextColor(resources.getColor(R.color.palette_black));
        }

        private void styleSelected(TextView tv) {
            Resources resources = context.getResources();
            tv.setBackgroundResource(R.drawable.shape_common_corner_solid);
            tv.setTextSize(20f);
            tv.setTextColor(resources.getColor(R.color.palette_orange));
        }

        private void setSelectionListener(SelectionListener listener) {
            this.listener = listener;
        }
    }

}
