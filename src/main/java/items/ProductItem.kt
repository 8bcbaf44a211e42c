package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garbenia.scanner.R

/** A product: its picture (the placeholder while there is none), the title and the subtitle under it. */
@Composable
fun ProductItem(title: String, imageUrl: String?, subtitle: @Composable () -> Unit = {}) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_product_placeholder),
            error = painterResource(R.drawable.ic_product_placeholder),
            modifier = Modifier.size(40.dp),
        )
        Column {
            Text(title, style = MaterialTheme.typography.bodyMedium)
            subtitle()
        }
    }
}
