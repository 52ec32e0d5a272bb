/*
 * Measure policy that sizes a layout to its largest child: each child is measured with the
 * incoming constraints, and the layout takes the largest child width and the largest child height,
 * which can come from different children. The final size is also written into the holder's
 * sizeState on every measure pass. The four intrinsic queries each return the largest value
 * reported by the children for the given size, and 0 when there are none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StackMeasurePolicy implements MeasurePolicy {
   /**
    * Its sizeState receives the measured IntSize every time measure_3p2s80s runs.
    */
   public final Holder state;

   public StackMeasurePolicy(Holder state) {
      this.state = state;
   }

   /**
    * Asks each child for its maximum height at the passed size and keeps the largest, so heights
    * 40, 90 and 60 yield 90.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List internalSink, int intrinsicHeight) {
      Integer maxIntrinsicHeight;
      // No children means null here and a result of 0.
      if(internalSink.isEmpty()) {
         maxIntrinsicHeight = null;
      } else {
         maxIntrinsicHeight = ((IntrinsicMeasurable)internalSink.get(0)).maxHeightFor(intrinsicHeight);
         int size = internalSink.size();
         int index = 1;

         // The loop runs only with two or more children and stops after index size - 1.
         if(size - index >= 1) {
            while(true) {
               Integer candidate = ((IntrinsicMeasurable)internalSink.get(index)).maxHeightFor(intrinsicHeight);
               // A candidate replaces the current value only when it is strictly greater.
               int cmp = candidate.compareTo(maxIntrinsicHeight);
               Integer larger = maxIntrinsicHeight;
               if(cmp > 0) {
                  larger = candidate;
               }

               maxIntrinsicHeight = larger;
               if(index == size - 1) {
                  break;
               }

               ++index;
            }
         }
      }

      int result;
      if(maxIntrinsicHeight != null) {
         result = maxIntrinsicHeight.intValue();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Same scan as maxIntrinsicHeight, but over each child's maxWidthFor.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List internalSink, int intrinsicWidth) {
      Integer maxIntrinsicWidth;
      if(internalSink.isEmpty()) {
         maxIntrinsicWidth = null;
      } else {
         maxIntrinsicWidth = ((IntrinsicMeasurable)internalSink.get(0)).maxWidthFor(intrinsicWidth);
         int size = internalSink.size();
         int index = 1;

         if(size - index >= 1) {
            while(true) {
               Integer candidate = ((IntrinsicMeasurable)internalSink.get(index)).maxWidthFor(intrinsicWidth);
               int cmp = candidate.compareTo(maxIntrinsicWidth);
               Integer larger = maxIntrinsicWidth;
               if(cmp > 0) {
                  larger = candidate;
               }

               maxIntrinsicWidth = larger;
               if(index == size - 1) {
                  break;
               }

               ++index;
            }
         }
      }

      int result;
      if(maxIntrinsicWidth != null) {
         result = maxIntrinsicWidth.intValue();
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long measurementConstraints) {
      // Every child is measured once, in list order, with the same constraints, and placeables
      // keep that order.
      ArrayList placeables = new ArrayList(measurables.size());
      int count = measurables.size();
      int height = 0;

      for(int index = 0; index < count; ++index) {
         placeables.add(((Measurable)measurables.get(index)).measureWith(measurementConstraints));
      }

      boolean empty = placeables.isEmpty();
      Object tallest = null;
      Object widest;
      // Width is the widest placeable's width, or 0 with no children; with widths 40, 70 and 55 it
      // is 70.
      if(empty) {
         widest = null;
      } else {
         widest = placeables.get(0);
         int maxWidth = ((Placeable)widest).width;
         int last = placeables.size() - 1;
         if(1 <= last) {
            int index = 1;
            while(true) {
               Object candidate = placeables.get(index);
               int candidateWidth = ((Placeable)candidate).width;
               // The strict comparison keeps the first of equally wide children.
               if(maxWidth < candidateWidth) {
                  widest = candidate;
                  maxWidth = candidateWidth;
               }

               if(index == last) {
                  break;
               }

               ++index;
            }
         }
      }

      Placeable widestPlaceable = (Placeable)widest;
      int width;
      if(widestPlaceable != null) {
         width = widestPlaceable.width;
      } else {
         width = 0;
      }

      // Height is found by a separate scan, so for sizes 40x30, 70x20 and 55x10 the layout becomes
      // 70x30.
      if(!placeables.isEmpty()) {
         tallest = placeables.get(0);
         int maxHeight = ((Placeable)tallest).height;
         int last = placeables.size() - 1;
         if(1 <= last) {
            int index = 1;
            while(true) {
               Object candidate = placeables.get(index);
               int candidateHeight = ((Placeable)candidate).height;
               if(maxHeight < candidateHeight) {
                  tallest = candidate;
                  maxHeight = candidateHeight;
               }

               if(index == last) {
                  break;
               }

               ++index;
            }
         }
      }

      Placeable tallestPlaceable = (Placeable)tallest;
      if(tallestPlaceable != null) {
         height = tallestPlaceable.height;
      }

      // The size is stored in sizeState before layout returns, so the holder sees this pass's
      // width and height.
      MutableValue sizeState = this.state.sizeState;
      // Width and height are packed into one long and wrapped as an IntSize.
      long packedSize = UIntIntPair.pack(width, height);
      sizeState.setValue(new IntSize(packedSize));
      // PlaceChildren gets 1 and the full placeables list, and the layout is given an empty line
      // map.
      PlaceChildren placeChildren = new PlaceChildren(1, placeables);
      return measureScope.layout(width, height, EmptyLineMap.INSTANCE, placeChildren);
   }

   /**
    * Takes the largest of the children's minimum heights, and 0 with no children.
    */
   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List internalSink, int intrinsicHeight) {
      Integer minIntrinsicHeight;
      if(internalSink.isEmpty()) {
         minIntrinsicHeight = null;
      } else {
         minIntrinsicHeight = ((IntrinsicMeasurable)internalSink.get(0)).minHeightFor(intrinsicHeight);
         int size = internalSink.size();
         int index = 1;

         if(size - index >= 1) {
            while(true) {
               Integer candidate = ((IntrinsicMeasurable)internalSink.get(index)).minHeightFor(intrinsicHeight);
               int cmp = candidate.compareTo(minIntrinsicHeight);
               Integer larger = minIntrinsicHeight;
               if(cmp > 0) {
                  larger = candidate;
               }

               minIntrinsicHeight = larger;
               if(index == size - 1) {
                  break;
               }

               ++index;
            }
         }
      }

      int result;
      if(minIntrinsicHeight != null) {
         result = minIntrinsicHeight.intValue();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Likewise returns the largest minWidthFor among the children, or 0 when the list is empty.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List internalSink, int intrinsicWidth) {
      Integer minIntrinsicWidth;
      if(internalSink.isEmpty()) {
         minIntrinsicWidth = null;
      } else {
         minIntrinsicWidth = ((IntrinsicMeasurable)internalSink.get(0)).minWidthFor(intrinsicWidth);
         int size = internalSink.size();
         int index = 1;

         if(size - index >= 1) {
            while(true) {
               Integer candidate = ((IntrinsicMeasurable)internalSink.get(index)).minWidthFor(intrinsicWidth);
               int cmp = candidate.compareTo(minIntrinsicWidth);
               Integer larger = minIntrinsicWidth;
               if(cmp > 0) {
                  larger = candidate;
               }

               minIntrinsicWidth = larger;
               if(index == size - 1) {
                  break;
               }

               ++index;
            }
         }
      }

      int result;
      if(minIntrinsicWidth != null) {
         result = minIntrinsicWidth.intValue();
      } else {
         result = 0;
      }

      return result;
   }
}
