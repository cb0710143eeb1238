/*
 * Coroutine body that reacts to a tap on a post group near a location. It finds the group in the
 * view model's posts whose position matches, checks that the group lies within 100 metres, then
 * writes into the view model's uiState flow. A group with one post sets that post's identifier as
 * the post to open; a larger group publishes all its posts, newest first, as nearestPosts. Every
 * update goes through compareAndSet so concurrent writers cannot lose each other's changes.
 */
package app.home;

import android.location.Location;

import app.ui.ViewUtilsKt;
import com.torletor.memorial.data.remote.dto.NearestPostGroup;
import com.torletor.memorial.domain.model.NearestPost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.torletor.memorial.ui.view.home.HomeViewModel$showNearestPostOrGroup$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class NearestPostOrGroupAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;
   public final Location location;
   public final int position;

   public NearestPostOrGroupAction(HomeViewModel viewModel, Location location, int position, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.location = location;
      this.position = position;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NearestPostOrGroupAction(this.viewModel, this.location, this.position, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NearestPostOrGroupAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Nothing in the body suspends, so this marker is never returned.
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      // Linear search for the first group whose position equals the requested one; duplicates
      // after it are ignored.
      Iterator iterator = this.viewModel.posts.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((NearestPostGroup)candidate).getPosition() != this.position) {
               continue;
            }

            found = candidate;
            break;
         }

         // The list ran out without a match, so found is null and the method returns without
         // touching state.
         found = null;
         break;
      }

      NearestPostGroup group = (NearestPostGroup)found;
      if (group != null) {
         Location groupLocation = ViewUtilsKt.createLocation(group.getLat(), group.getLng());
         // Only react when the group lies within 100 metres of the given location
         if (groupLocation.distanceTo(this.location) <= 100.0F) {
            // Exactly one post means it can be opened directly; zero or several posts go to the
            // sorted-list branch.
            if (group.getLocations().size() == 1) {
               String identifier = ((NearestPost)group.getLocations().get(0)).getIdentifier();
               // Retry loop: read the state, build a copy, and write it only if no one replaced
               // the state meanwhile; otherwise read again.
               MutableStateFlow uiState = this.viewModel.uiState;

               while(true) {
                  Object state = uiState.getValue();
                  HomeState current = (HomeState)state;
                  // Every other field keeps its current value, so only the one passed field changes.
                  if (uiState.compareAndSet(state, current.copy(current.getToastResId(), current.getToastMessage(), current.getNearest(), current.getNearestPostGroups(), current.getNearestPlaylists(), current.getNearestPosts(), current.getPostToOpen(), current.getLoggedIn(), current.getAuthError(), identifier, current.getShowImagePicker(), current.getDialogMessage(), current.getOpenPlaylist(), current.getPlaylistIdentifier(), current.getPlaylistMusics()))) {
                     break;
                  }
               }
            } else {
               // For example posts created at 100, 300 and 200 come out in the order 300, 200,
               // 100.
               List sorted = CollectionsKt.sortedWith((Iterable)group.getLocations(), new CreatedAtComparator());
               MutableStateFlow uiState = this.viewModel.uiState;

               while(true) {
                  Object state = uiState.getValue();
                  HomeState current = (HomeState)state;
                  // The sorted list replaces the sixth argument, nearestPosts; all other fields
                  // are copied unchanged.
                  if (uiState.compareAndSet(state, current.copy(current.getToastResId(), current.getToastMessage(), current.getNearest(), current.getNearestPostGroups(), current.getNearestPlaylists(), sorted, current.getPostToOpen(), current.getLoggedIn(), current.getAuthError(), current.getPostIdentifierToOpen(), current.getShowImagePicker(), current.getDialogMessage(), current.getOpenPlaylist(), current.getPlaylistIdentifier(), current.getPlaylistMusics()))) {
                     break;
                  }
               }
            }
         }
      }

      // Returns Unit whether or not a group was found or was close enough.
      return Unit.INSTANCE;
   }
}
