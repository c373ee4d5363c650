/*
 * Supplies the seven onboarding pages to a ViewPager, building each page as a FragmentOnboarding
 * from a title string, a description string and a Lottie raw resource picked by position. getCount
 * reports how many positions exist, getItem builds the fragment for one position, and getPageTitle
 * gives a generic label.
 */
package live.exrates.exrates.ui.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import live.exrates.exrates.R

/**
 * With this behaviour only the visible page reaches the resumed state, and the pages beside it
 * stop at started.
 */
class AdapterOnboarding(manager : FragmentManager, private val context : Context) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
	
	/**
	 * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so each
	 * page is built once and then kept.
	 */
	override fun getItem(position : Int) : Fragment
	{
		var fragmentObject : FragmentOnboarding? = null
			
			when (position)
			{
				// Each branch uses resources with the same index as the position, for example
				// position 3 uses title_onboarding_3, description_onboarding_3 and
				// lottie_onboarding_3.
				0 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_0), context.resources.getString(R.string.description_onboarding_0), R.raw.lottie_onboarding_0)
				}
				
				1 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_1), context.resources.getString(R.string.description_onboarding_1), R.raw.lottie_onboarding_1)
				}
				
				2 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_2), context.resources.getString(R.string.description_onboarding_2), R.raw.lottie_onboarding_2)
				}
				
				3 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_3), context.resources.getString(R.string.description_onboarding_3), R.raw.lottie_onboarding_3)
				}
				
				4 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_4), context.resources.getString(R.string.description_onboarding_4), R.raw.lottie_onboarding_4)
				}
				
				5 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_5), context.resources.getString(R.string.description_onboarding_5), R.raw.lottie_onboarding_5)
				}
				
				6 ->
				{
					fragmentObject = FragmentOnboarding.newInstance(context.resources.getString(R.string.title_onboarding_6), context.resources.getString(R.string.description_onboarding_6), R.raw.lottie_onboarding_6)
				}
			}
		
		// A position outside 0 to 6 leaves the reference null, and this line then throws a
		// NullPointerException.
		return fragmentObject!!
	}
	
	/**
	 * Built from the index and not from a resource, so position 2 gives "Page 2" in every
	 * language.
	 */
	override fun getPageTitle(position : Int) : CharSequence
	{
		return "Page $position"
	}
	
	override fun getCount() : Int
	{
		return NUM_ITEMS
	}
	
	companion object
	{
		
		// Must equal the number of when branches in getItem, because a larger value asks for a
		// page that has no branch.
		private const val NUM_ITEMS = 7
	}
}
