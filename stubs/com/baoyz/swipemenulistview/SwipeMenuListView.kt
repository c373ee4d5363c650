// Stand-in for SwipeMenuListView (not served here): the app only inflates it and calls no swipe-menu member, so it is the ListView it extends.
package com.baoyz.swipemenulistview

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class SwipeMenuListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs)
