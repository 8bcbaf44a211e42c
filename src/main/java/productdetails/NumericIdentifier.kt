package productdetails

import android.content.Intent
import android.text.InputFilter
import com.google.common.util.concurrent.c_2

/** A product's subtitle by the number of the image it was picked from. */
data class NumericIdentifier(val id: Int) : c_2() {
    override fun getLabel(): String = id.toString()

    override fun setVisible(visible: Boolean) = Unit

    override fun setExpanded(expanded: Boolean) = Unit

    override fun createIntent(): Intent = Intent()

    override fun applyFilters(filters: Array<InputFilter>): Array<InputFilter> = filters
}
