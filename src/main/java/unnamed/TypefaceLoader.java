/*
 * Typeface-loading callback that passes the font spec through the resolver's weight interceptor,
 * resolves a query built from the request, the adjusted spec and the int values of the descriptor
 * and variation, and returns the resulting Typeface. Each non-null result is pushed onto the front
 * of the owner's resolvedTypefaces linked list, together with its first value.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements QuadFunction {

   public Measurer cache;

   @Override
   public final Object loadTypeface(Object request, Object spec, Object descriptor, Object variation) {
      Measurer owner = this.cache;
      FontRequest fontRequest = (FontRequest) request;
      FontSpec fontSpec = (FontSpec) spec;
      FontDescriptor fontDescriptor = (FontDescriptor) descriptor;
      FontVariation fontVariation = (FontVariation) variation;
      FontResolver resolver = owner.resolver;
      int descriptorValue = fontDescriptor.value;
      int variationValue = fontVariation.value;
      // Needs the resolver to be a FontResolverImpl; any other type throws ClassCastException.
      FontResolverImpl resolverImpl = (FontResolverImpl) resolver;
      WeightInterceptor interceptor = resolverImpl.weightInterceptor;
      FontSpec interceptedSpec = interceptor.intercept(fontSpec);
      ResolvedTypeface result = resolverImpl.resolve(
         new TypefaceQuery(fontRequest, interceptedSpec, descriptorValue, variationValue, null)
      );
      if (result != null) {
         // remember the result so later changes can be tracked
         TypefaceNode previous = owner.resolvedTypefaces;
         TypefaceNode node = new TypefaceNode(0);
         node.result = result;
         // Nodes are added at the front, so the list runs from the newest resolution to the
         // oldest.
         node.next = previous;
         Object value = result.value;
         node.initialValue = value;
         owner.resolvedTypefaces = node;
         return (Typeface) value;
      }
      Object value = result.value;
      return (Typeface) value;
   }
}
