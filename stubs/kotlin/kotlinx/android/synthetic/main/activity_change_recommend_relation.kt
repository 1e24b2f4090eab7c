// Stands in for the Kotlin Android Extensions synthetic views of layout activity_change_recommend_relation
// (the compiler plugin is not used by this build): only the views ChangeRecommendRelationActivity reads.
package kotlinx.android.synthetic.main.activity_change_recommend_relation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.widegather.YellowRiverChain.R

val Activity.et_name: EditText get() = findViewById<EditText>(R.id.et_name)!!
val Activity.et_iphone: EditText get() = findViewById<EditText>(R.id.et_iphone)!!
val Activity.edit_reason: EditText get() = findViewById<EditText>(R.id.edit_reason)!!
val Activity.btn_commit: View get() = findViewById<View>(R.id.btn_commit)!!
val Activity.tv_kong: TextView get() = findViewById<TextView>(R.id.tv_kong)!!
