/* Stand-in for FlowLayout (com.zhy.view.flowlayout; not served by any registry):
   only the members this app calls, written from its callers. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. Each tag view is wrapped in a checkable frame;
 * the tag view duplicates the frame's state, so a selector with state_checked shows the selection.
 * A tap calls the OnTagClickListener, then toggles the tag's selection and reports the new set of
 * selected positions to the OnSelectListener. The XML attribute max_select (integer, read by name)
 * limits the selection: -1 (default) no limit, 1 single choice (a tap on another tag moves the
 * selection), 0 no selection; at a limit above 1, taps on further tags are ignored.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final int mMaxSelect;
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxSelect = -1;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    maxSelect = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
        mMaxSelect = maxSelect;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /** Builds the tags again; the adapter's pre-checked positions become the selection. */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        mSelectedPositions.clear();
        mSelectedPositions.addAll(mTagAdapter.getPreCheckedList());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            }
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tagView.setChecked(mSelectedPositions.contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick((TagView) v, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClick(TagView tagView, int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedPositions.remove(position);
        } else if (mMaxSelect == 1 && mSelectedPositions.size() == 1) {
            int previous = mSelectedPositions.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedPositions.clear();
            mSelectedPositions.add(position);
            tagView.setChecked(true);
        } else if (mMaxSelect < 0 || mSelectedPositions.size() < mMaxSelect) {
            mSelectedPositions.add(position);
            tagView.setChecked(true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedPositions));
        }
    }

    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(states, CHECKED_STATE_SET);
            }
            return states;
        }
    }
}
