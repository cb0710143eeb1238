/*
 * Stores an integer message id in the view model's state flow, clearing the loading flag and
 * keeping every other field.
 */
package app.newpost;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MessageIdUpdater implements Function1 {

    public final NewPostViewModel viewModel;

    public MessageIdUpdater(NewPostViewModel newPostViewModel) {
        this.viewModel = newPostViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // A null argument throws NullPointerException here, before the state is touched.
        num.getClass();
        NewPostViewModel newPostViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retries until the state is swapped atomically: loading is cleared and the message id replaced
        do {
            mutableStateFlow = newPostViewModel.mutableState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, NewPostState.copy((NewPostState) value, false, num, null, 60)));
        return Unit.INSTANCE;
    }
}
