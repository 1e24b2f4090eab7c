// Stands in for the Kotlin Android Extensions synthetic views of layout activity_common_not_open
// (the compiler plugin is not used by this build): only the views CommonEmptyDataActivity reads.
package kotlinx.android.synthetic.main.activity_common_not_open

import android.app.Activity
import android.widget.TextView
import com.widegather.YellowRiverChain.R

val Activity.btnCreate: TextView get() = findViewById<TextView>(R.id.btnCreate)!!
val Activity.tvNotice: TextView get() = findViewById<TextView>(R.id.tvNotice)!!
