// Stands in for the Kotlin Android Extensions synthetic views of layout activity_child_account_manager
// (the compiler plugin is not used by this build): only the views ChildAccountManagerActivity reads.
package kotlinx.android.synthetic.main.activity_child_account_manager

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.widegather.YellowRiverChain.R

val Activity.tvAccountPhone: TextView get() = findViewById<TextView>(R.id.tvAccountPhone)!!
val Activity.tvCurrentNumber: TextView get() = findViewById<TextView>(R.id.tvCurrentNumber)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.llAdd: View get() = findViewById<View>(R.id.llAdd)!!
