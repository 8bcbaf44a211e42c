/*
 * Hands out the serializer that TagDto's companion supplies, typed as KSerializer<TagDto>, so
 * callers need not reach the companion themselves.
 */
package tag.serialization;

import com.garbenia.scanner.features.tags.data.remote.model.TagDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagDtoSerializer2 {
    @NotNull
    public final KSerializer<TagDto> serializer() {
        return TagDto.Companion.serializer();
    }
}
