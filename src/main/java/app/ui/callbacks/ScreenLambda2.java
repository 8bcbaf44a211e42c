/*
 * Packs the arguments of one composable call into six untyped slots plus one int, so the call can
 * be replayed later through invoke(composer, changed). Each constructor except one fixes kind and
 * spreads its arguments over firstArg to sixthArg in its own order. invoke then switches on kind,
 * casts the slots back to the target's parameter types and makes the call. Because the slot that
 * holds a given value differs per kind, a constructor and its matching case must always be changed
 * together. The Integer passed to invoke is only unboxed; the stored changedFlags, with bit 0 set,
 * drive the call instead.
 */
package app.ui.callbacks;

import inventory.report.InventoryInfo;
import inventory.report.PricingInfo;
import inventory.report.ProductInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mitenex.lightbox.ui.standard.SheetState;

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel;
import com.garbenia.scanner.features.addproduct.shared.AddEditProductScreenKt;
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel;
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFormState;
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel;
import com.garbenia.scanner.features.count.ui.create.CreateCountScreenKt;
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerBase;
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferScannerScreenKt;

import app.sku.ui.SkuFieldsKt;
import app.ui.common2.CommonComposables;
import productroute.AddEditProductRouteKt;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/* Restart lambda shared by several composables; kind selects which one is invoked again. */
public final class ScreenLambda2 implements Function2 {
   /**
    * Selects the branch in invoke: values 0 to 7 each have their own case, and 8 or any other
    * value falls through to the default sku-list branch.
    */
   public final int kind;
   /**
    * The slots are untyped and their meaning depends on kind; for kind 4, for example, firstArg
    * holds the form state while sixthArg holds onBack, so any cast in invoke must match the
    * constructor that filled the slot.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   public final Object sixthArg;
   /**
    * Compose changed flags captured at construction, except for kind 2, where this field carries
    * the default-parameter mask instead.
    */
   public final int changedFlags;

   public ScreenLambda2(ProductInfo firstArg, Function1 thirdArg, InventoryInfo fourthArg, PricingInfo fifthArg, SheetState sixthArg, Function1 secondArg, int changedFlags) {
      // Parameter names are shifted against the field names: parameter thirdArg goes into field
      // secondArg and parameter secondArg into field sixthArg. This matches the order in which
      // case 0 reads the fields for renderProductHeader: ProductInfo, Function1, InventoryInfo,
      // PricingInfo, SheetState, Function1.
      this.kind = 0;
      this.firstArg = firstArg;
      this.secondArg = thirdArg;
      this.thirdArg = fourthArg;
      this.fourthArg = fifthArg;
      this.fifthArg = sixthArg;
      this.sixthArg = secondArg;
      this.changedFlags = changedFlags;
   }

   /* changedFlags is not stored; the last argument holds the default-parameter mask. */
   public ScreenLambda2(AddEditProductViewModel viewModel, AddProductLocationViewModel locationViewModel, Function0 save, Function2 labelData, Function1 isVariant, Function2 variantData, int changedFlags, int defaultsChanged) {
      // locationViewModel goes into sixthArg and isVariant into secondArg, the slots case 2 reads
      // for the second and fifth parameters of AddEditProductRoute.
      this.kind = 2;
      this.firstArg = viewModel;
      this.sixthArg = locationViewModel;
      this.thirdArg = save;
      this.fourthArg = labelData;
      this.secondArg = isVariant;
      this.fifthArg = variantData;
      this.changedFlags = defaultsChanged;
   }

   public ScreenLambda2(AddEditProductViewModel viewModel, Function0 onBack, Function1 onAction, Function2 onFieldChange, Function0 onSave, Function1 onSelect, int changedFlags) {
      // onBack lands in thirdArg and onAction in secondArg; case 3 reads them back in this
      // constructor's parameter order, so AddEditProductScreen gets viewModel, onBack, onAction,
      // onFieldChange, onSave, onSelect.
      this.kind = 3;
      this.firstArg = viewModel;
      this.thirdArg = onBack;
      this.secondArg = onAction;
      this.fourthArg = onFieldChange;
      this.fifthArg = onSave;
      this.sixthArg = onSelect;
      this.changedFlags = changedFlags;
   }

   public ScreenLambda2(CreateConsignmentFormState consignmentFormState, Function0 onBack, CreateConsignmentViewModel viewModel, Function1 onEvent, Function0 onCreate, Function0 onCancel, int changedFlags) {
      // Case 4 undoes this shuffle of slots, so CreateCountScaffold receives its arguments in
      // exactly this constructor's parameter order.
      this.kind = 4;
      this.firstArg = consignmentFormState;
      this.sixthArg = onBack;
      this.thirdArg = viewModel;
      this.secondArg = onEvent;
      this.fourthArg = onCreate;
      this.fifthArg = onCancel;
      this.changedFlags = changedFlags;
   }

   /* The kind is supplied by the caller. */
   public ScreenLambda2(Object constructDtoClass, Object constructDeserializerName, Object constructDeserializerDeclarations, Function body, Object constructSerializerDeclarations, String constructPropertyInitializers, int constructEmitCall, int constructConstructorParams) {
      // No other constructor sets kind to 5 or 7, so the SearchCustomerContent and
      // AlertDialogContent branches can only be reached through this one. Its last parameter
      // becomes kind and constructEmitCall becomes changedFlags. For kind 7, for example, the
      // first three parameters must be title, message and confirmText, body must be onConfirm and
      // the fifth parameter must be onDismiss.
      this.kind = constructConstructorParams;
      this.firstArg = constructDtoClass;
      this.secondArg = constructDeserializerName;
      this.sixthArg = constructDeserializerDeclarations;
      this.thirdArg = body;
      this.fourthArg = constructSerializerDeclarations;
      this.fifthArg = constructPropertyInitializers;
      this.changedFlags = constructEmitCall;
   }

   public ScreenLambda2(String moduleName, String constructEmitCall, String className, ArrayList properties, ProductInfo typeName, ArrayList propertyInfo, int constructFunction) {
      // Case 1 reads the slots back in the order secondArg, sixthArg, thirdArg, fourthArg,
      // firstArg, fifthArg, which is this constructor's parameter order, so typeName must sit in
      // firstArg.
      this.kind = 1;
      this.secondArg = moduleName;
      this.sixthArg = constructEmitCall;
      this.thirdArg = className;
      this.fourthArg = properties;
      this.firstArg = typeName;
      this.fifthArg = propertyInfo;
      this.changedFlags = constructFunction;
   }

   public ScreenLambda2(String childListElementSerializerName, String moduleName, Function1 className, Function0 elementType, String properties, String typeName, int propertyInfo) {
      // Case 6 passes the slots to messageDialog in this constructor's parameter order, starting
      // with childListElementSerializerName and moduleName; the int named propertyInfo becomes
      // changedFlags.
      this.kind = 6;
      this.firstArg = childListElementSerializerName;
      this.sixthArg = moduleName;
      this.secondArg = className;
      this.thirdArg = elementType;
      this.fourthArg = properties;
      this.fifthArg = typeName;
      this.changedFlags = propertyInfo;
   }

   public ScreenLambda2(ImmutableList state, Function0 removeSku, Function1 editCode, Function1 editType, Function1 editBatch, Function1 editExpiry, int value) {
      // The int named value is stored as changedFlags; the default branch moves state from
      // firstArg to the last argument of additionalSkuList.
      this.kind = 8;
      this.firstArg = state;
      this.thirdArg = removeSku;
      this.secondArg = editCode;
      this.sixthArg = editType;
      this.fourthArg = editBatch;
      this.fifthArg = editExpiry;
      this.changedFlags = value;
   }

   /**
    * Called with a Composer and a boxed Integer; each branch returns Unit.INSTANCE once the target
    * call finishes.
    */
   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      switch(this.kind) {
         case 0: {
            // The incoming Integer is unboxed or touched and then dropped; the cast and call only
            // fail fast, with ClassCastException or NullPointerException, when it is not a
            // non-null Integer.
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).intValue();
            // The stored flags get bit 0 forced on before updateChangedFlags (changedFlags 6
            // becomes 7, and 7 stays 7).
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProductComposablesKt.renderProductHeader(
               (ProductInfo)this.firstArg,
               (Function1)this.secondArg,
               (InventoryInfo)this.thirdArg,
               (PricingInfo)this.fourthArg,
               (SheetState)this.fifthArg,
               (Function1)this.sixthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // This is the same replay as case 0, but the target is c_2.f, fed the stored strings
            // and lists in the order the kind 1 constructor took them.
            com.google.common.util.concurrent.c_2.f(
               (String)this.secondArg,
               (String)this.sixthArg,
               (String)this.thirdArg,
               (ArrayList)this.fourthArg,
               (ProductInfo)this.firstArg,
               (ArrayList)this.fifthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).getClass();
            // No changed flags were stored for this kind, so the call gets updateChangedFlags(1),
            // which is bit 0 alone, while the saved defaults mask goes in as the extra trailing
            // argument.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            Function2 variantData = (Function2)this.fifthArg;
            int defaults = this.changedFlags;
            AddEditProductRouteKt.AddEditProductRoute(
               (AddEditProductViewModel)this.firstArg,
               (AddProductLocationViewModel)this.sixthArg,
               (Function0)this.thirdArg,
               (Function2)this.fourthArg,
               (Function1)this.secondArg,
               variantData,
               composer,
               changed,
               defaults
            );
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AddEditProductScreenKt.AddEditProductScreen(
               (AddEditProductViewModel)this.firstArg,
               (Function0)this.thirdArg,
               (Function1)this.secondArg,
               (Function2)this.fourthArg,
               (Function0)this.fifthArg,
               (Function1)this.sixthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CreateCountScreenKt.CreateCountScaffold(
               (CreateConsignmentFormState)this.firstArg,
               (Function0)this.sixthArg,
               (CreateConsignmentViewModel)this.thirdArg,
               (Function1)this.secondArg,
               (Function0)this.fourthArg,
               (Function0)this.fifthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // The slots are read in the order firstArg, secondArg, sixthArg, thirdArg, fourthArg,
            // fifthArg, so whoever builds kind 5 through the generic constructor must supply the
            // two Function1 values as the second and third parameters and SearchCustomerBase as
            // the fifth.
            SearchCustomerScreenKt.SearchCustomerContent(
               (Function0)this.firstArg,
               (Function1)this.secondArg,
               (Function1)this.sixthArg,
               (Function1)this.thirdArg,
               (SearchCustomerBase)this.fourthArg,
               (String)this.fifthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Slots are passed in the order the kind 6 constructor received them, with the two
            // trailing strings taken from fourthArg and fifthArg.
            TransferScannerScreenKt.messageDialog(
               (String)this.firstArg,
               (String)this.sixthArg,
               (Function1)this.secondArg,
               (Function0)this.thirdArg,
               (String)this.fourthArg,
               (String)this.fifthArg,
               composer,
               changed
            );
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            String title = (String)this.firstArg;
            String message = (String)this.secondArg;
            String confirmText = (String)this.sixthArg;
            Function0 onConfirm = (Function0)this.thirdArg;
            Function0 onDismiss = (Function0)this.fourthArg;
            // AlertDialogContent takes the flags and the composer first, and the four strings
            // before the two callbacks, so fifthArg is passed between confirmText and onConfirm.
            CommonComposables.AlertDialogContent(changed, composer, title, message, confirmText, (String)this.fifthArg, onConfirm, onDismiss);
            return Unit.INSTANCE;
         }
         // This branch handles kind 8 and any value that no other case matches, so an unexpected
         // kind ends in a ClassCastException here unless the slot types happen to fit.
         default: {
            Composer composer = (Composer)firstArg;
            ((Integer)secondArg).getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Function1 editBatch = (Function1)this.fourthArg;
            Function1 editExpiry = (Function1)this.fifthArg;
            ImmutableList state = (ImmutableList)this.firstArg;
            // additionalSkuList takes the flags and the composer first and the ImmutableList state
            // last, the reverse of where the constructor placed state.
            SkuFieldsKt.additionalSkuList(
               changed,
               composer,
               (Function0)this.thirdArg,
               (Function1)this.secondArg,
               (Function1)this.sixthArg,
               editBatch,
               editExpiry,
               state
            );
            return Unit.INSTANCE;
         }
      }
   }
}
