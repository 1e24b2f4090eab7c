// Stands in for the Kotlin Android Extensions synthetic views of layout activity_source_all_details
// (the compiler plugin is not used by this build): only the views SourceAllDetailsActivity reads.
package kotlinx.android.synthetic.main.activity_source_all_details

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.widegather.YellowRiverChain.R

val Activity.mSmartRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.tv_company_title: TextView get() = findViewById<TextView>(R.id.tv_company_title)!!
val Activity.tv_shop_title: TextView get() = findViewById<TextView>(R.id.tv_shop_title)!!
