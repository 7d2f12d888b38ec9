/*
 * Backs a ViewPager with one ImageView per list item, stretched to fill its page. Each page is
 * built when the pager asks for it and removed when the pager drops it. The view itself is the
 * page's key.
 */
package valrino.b621_camera.instapic_square_crop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page per item, each an ImageView showing the drawable named page_ followed by the item.
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter
{
	Context context;
	ArrayList arrayList;

	public PagerAdapter(Context context, ArrayList arrayList)
	{
		this.context = context;
		this.arrayList = arrayList;
	}

	@Override
	public int getCount()
	{
		return arrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the ImageView itself, so an identity check is enough to match a
		// page view to its key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The item's toString is appended to the prefix, so an item 2 looks up drawable page_2.
		// getIdentifier gives 0 when no drawable has that name.
		imageView.setImageResource(context.getResources()
				.getIdentifier("page_" + arrayList.get(position), "drawable", context.getPackageName()));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
}
