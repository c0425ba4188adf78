/*
 * Starts the adapter's shared animation on one cover image when clicked, unless the animating flag
 * shows it is already running.
 */
package com.ralrerix.adapter;

import android.view.View;
import android.widget.ImageView;

class CollectItemClickListener implements View.OnClickListener {
    final HealthBooksCollectAdapter adapter;
    private ImageView image;
    private ImageView bgImage;

    public CollectItemClickListener(HealthBooksCollectAdapter adapter, int position, ImageView image,
                                    ImageView bgImage) {
        this.adapter = adapter;
        // This is set at construction, not on click, so the field holds the position passed to the
        // listener built last.
        this.adapter.clickedPosition = position;
        this.image = image;
        this.bgImage = bgImage;

    }

    @Override
    public void onClick(View v) {
        if (!adapter.animating) {
            image.startAnimation(adapter.animation);
        }
    }
}
