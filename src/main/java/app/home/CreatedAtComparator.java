/*
 * Sorts NearestPost values by parsing each createdAt string as a long and comparing the second
 * argument against the first, so larger values come first.
 */
package app.home;

import com.torletor.memorial.domain.model.NearestPost;

import java.util.Comparator;

// Orders posts by creation time, newest first
public final class CreatedAtComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return Long.compare(Long.parseLong(((NearestPost)second).getCreatedAt()), Long.parseLong(((NearestPost)first).getCreatedAt()));
   }
}
