/*
 * Computes item offsets for a RecyclerView grid of mGridSize columns, putting mSizeGridSpacingPx
 * between columns and rows but no inset at the outer edges. getItemOffsets finds each item's
 * column from its adapter position and splits each gap into left and right insets. The first row
 * gets no top inset, and the bottom inset is always zero. The flag mNeedLeftSpacing carries over
 * between calls: a first-column item sets it and every other item clears it, so the second-column
 * branch relies on items being offset in position order.
 */
package com.mellaria.krishnabyrmsagar.Classes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlbumDecoration extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mGridSize;

    private boolean mNeedLeftSpacing = false;

    public AlbumDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        // width of one item once the spacing between columns is taken out
        int itemWidth        = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        // padding is the width each column gives up. With a width of 1000, spacing of 10 and 3
        // columns, itemWidth is 326 and padding is 333 - 326 = 7.
        int padding          = parent.getWidth() / mGridSize - itemWidth ;
        int itemPosition     = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();


        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }


        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
            mNeedLeftSpacing = true;
        }
        else if ((itemPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = padding;

        }
        else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;

            // With those numbers the second column gets left 10 - 7 = 3 and right 3. The row's
            // insets are then 0+7, 3+3 and 7+0, which add up to the two gaps of 20.
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }

        }
        else if ((itemPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        }
        else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }
}
