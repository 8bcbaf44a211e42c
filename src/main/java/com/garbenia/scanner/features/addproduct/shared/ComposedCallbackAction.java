/*
 * Runs one image handler from an ActionsHolder and then runs the onDone callback. The handler
 * always runs before onDone. Kinds 0 and 1 need the holder to be an AddNewImage, and the other
 * kinds need an EditImage. If the holder is the wrong type, the cast fails before onDone is
 * reached.
 */
package com.garbenia.scanner.features.addproduct.shared;

import jalderel.form.ActionsHolder;
import jalderel.form.AddNewImage;
import jalderel.form.EditImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposedCallbackAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final ActionsHolder actionsHolder;
    public final Function0 onDone;

    public ComposedCallbackAction(ActionsHolder actionsHolder, Function0 function0, int i) {
        this.kind = i;
        this.actionsHolder = actionsHolder;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddNewImage) this.actionsHolder).onCameraSelected.invoke();
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                ((AddNewImage) this.actionsHolder).onGallerySelected.invoke();
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                ((EditImage) this.actionsHolder).onMakePrimaryImage.invoke();
                this.onDone.invoke();
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 deletes the image, then calls onDone.
            default:
                ((EditImage) this.actionsHolder).onDeleteImage.invoke();
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
