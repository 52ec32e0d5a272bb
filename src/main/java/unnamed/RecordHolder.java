/*
 * Gets and sets one ValueCopyable; combine returns null unless an implementation overrides it.
 */
package unnamed;

public interface RecordHolder {
   ValueCopyable getValue();

   void setValue(ValueCopyable value);

   default ValueCopyable combine(ValueCopyable source, ValueCopyable current, ValueCopyable restored) {
      return null;
   }
}
