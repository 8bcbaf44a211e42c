/*
 * Implements a two-argument composable body: Compose passes a composer and an integer of change
 * flags, and tag picks which UI is built from the same label and callback. Each branch either
 * emits its UI or skips to the end of its group. Branch 1 builds a tag-0 instance as its nested
 * content, so one instance can create another. The two-argument constructor fixes tag at 6, which
 * lands in the default branch.
 */
package com.garbenia.scanner;

import androidx.compose.runtime.Composer;
import com.mitenex.saleshistory.ui.details.DetailsSectionContent;
import com.garbenia.scanner.features.products.ui.AnimatedVisibilityContent;
import com.garbenia.scanner.features.receive.ui.list.ListActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.sku.ui.ComposeScreensKt;
import widgets.ActionButtons;
import app.sku.ui.ComposeUtils;

public final class ComposeLambda implements Function2 {
  /**
   * Selects the branch in invoke; values 0 to 5 have their own cases, and any other value, such as
   * 6, runs the default case.
   */
  public final int tag;
  public final String label;
  /**
   * Callback used by every branch; branch 5 wraps it in a remembered action, while the others hand
   * it on unwrapped.
   */
  public final Function0 content;

  public ComposeLambda(final String label, final Function0 content, final int tag) {
    this.tag = tag;
    this.label = label;
    this.content = content;
  }

  public ComposeLambda(final Function0 content, final String label) {
    this.tag = 6;
    this.content = content;
    this.label = label;
  }

  @Override
  public final Object invoke(final Object composerObject, final Object flags) {
    final Composer composer = (Composer) composerObject;
    switch (tag) {
      case 0: {
        final int intValue = ((Number) flags).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer is skipping; flags 2
        // while skipping jumps to the group end, while flags 0 or 1 always run the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
          ComposeScreensKt.TopBar(null, this.label, this.content, composer, 0);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        final int intValue2 = ((Number) flags).intValue();
        if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
          final String stringResource = com.google.common.util.concurrent.c_2.C(composer, R.string.vend_menu);
          // The nested content passed here wraps a tag-0 instance, which renders TopBar with this
          // same label and callback.
          ComposeUtils.showTitledBar(stringResource, null,
              (Function2) androidx.compose.runtime.internal.b_2.e(-1934965242, new ComposeLambda(this.label, this.content, 0), composer),
              null, null, composer, 384, 26);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        final int intValue3 = ((Number) flags).intValue();
        if ((intValue3 & 3) != 2 || !composer.getSkipping()) {
          // The label is the single format argument of the home page title string.
          final String formattedString = com.google.common.util.concurrent.c_2.B(R.string.home_page_title, new Object[] { this.label }, composer);
          ActionButtons.actionButton(formattedString, null, this.content, false, null, null, composer, 0, 58);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        final int intValue4 = ((Number) flags).intValue();
        if ((intValue4 & 3) != 2 || !composer.getSkipping()) {
          final String text = this.label;
          // The first argument is true only for a non-empty label, so an empty string passes
          // false.
          androidx.compose.animation.n_2.d(text.length() > 0, null,
              androidx.compose.animation.y_2.e(null, 0.0F, 3), null, null,
              androidx.compose.runtime.internal.b_2.e(-353439657, new AnimatedVisibilityContent(text, this.content, 0), composer),
              composer, 196992, 26);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        final int intValue5 = ((Number) flags).intValue();
        if ((intValue5 & 3) != 2 || !composer.getSkipping()) {
          ComposeScreensKt.TopBar(null, this.label, this.content, composer, 0);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        final int intValue6 = ((Number) flags).intValue();
        if ((intValue6 & 3) != 2 || !composer.getSkipping()) {
          final Composer composerImpl = composer;
          // The replace group opened here is closed before actionButton is called, so the
          // remembered slot sits in its own group.
          composerImpl.startReplaceGroup(5004770);
          final Function0 onClick = this.content;
          final boolean changed = composerImpl.changed(onClick);
          // Reuse the remembered action unless the callback changed.
          Object remembered = composerImpl.rememberedValue();
          if (changed || remembered == androidx.compose.runtime.j.a) {
            remembered = new ListActionRunner(onClick, 8);
            composerImpl.updateRememberedValue(remembered);
          }
          final Function0 action = (Function0) remembered;
          composerImpl.endReplaceGroup();
          // The button gets the remembered wrapper, not the raw callback, so the same action
          // object is kept across recompositions while the callback is unchanged.
          ActionButtons.actionButton(this.label, null, action, false, null, null, composerImpl, 0, 58);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        final int intValue7 = ((Number) flags).intValue();
        if ((intValue7 & 3) != 2 || !composer.getSkipping()) {
          // The section content is built from the label alone; the callback goes to the outer call
          // as its first argument.
          final androidx.compose.runtime.internal.ComposableLambda sectionContent = androidx.compose.runtime.internal.b_2.e(1232002238, new DetailsSectionContent(this.label, 6), composer);
          androidx.compose.material3.e_2.m(this.content, null, false, null, null, null, null, null, null, sectionContent, composer, 805306368, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
