/*
 * Helpers for building Material-style vector icons in Compose. materialIcon creates a 24 by 24 dp
 * ImageVector builder with a matching 24-unit viewport, lets the caller add paths, and builds
 * whatever Builder the block returns. materialPath adds one path, built from a PathBuilder block,
 * filled with solid black and with no stroke.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public const val viewportSize: Float = 24f

public fun materialIcon(
    name: String,
    block: (Builder) -> Builder
): ImageVector = block(
    androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = viewportSize,
        viewportHeight = viewportSize
    )
).build()

public fun Builder.materialPath(
    fillAlpha: Float = 1f,
    strokeAlpha: Float = 1f,
    pathFillType: PathFillType = PathFillType.NonZero,
    pathBuilder: PathBuilder.() -> Unit
): Builder = addPath(
    pathData = PathBuilder().apply(pathBuilder).nodes,
    name = "",
    fill = SolidColor(Color.Black),
    fillAlpha = fillAlpha,
    pathFillType = pathFillType,
    stroke = null,
    strokeLineWidth = 1f,
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Bevel,
    strokeLineMiter = 1f,
    strokeAlpha = strokeAlpha,
)
