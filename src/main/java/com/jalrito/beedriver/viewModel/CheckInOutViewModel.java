/*
 * Exposes check-in/out and invite-friend results as LiveData taken from the repository. Each
 * action replaces its field, so the getter must be read after calling the action, since an
 * observer on the earlier object receives nothing new.
 */
package com.jalrito.beedriver.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.modelResponse.CheckInOut;
import com.jalrito.beedriver.data.network.modelResponse.InviteFriend;
import com.jalrito.beedriver.data.network.repository.CheckInOutRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import javax.inject.Inject;

public class CheckInOutViewModel extends ViewModel {

    public LiveData<StateData<CheckInOut>> checkInOutResponseLiveData = new MutableLiveData<>();

    public LiveData<StateData<InviteFriend>> inviteFriendResponseLiveData = new MutableLiveData<>();


    private CheckInOutRepository checkInOutRepository;

    /**
     * The constructor is package-private, reachable by the injection factory in this package.
     */
    @Inject
    CheckInOutViewModel(CheckInOutRepository checkInOutRepository) {
        this.checkInOutRepository = checkInOutRepository;
    }


    public LiveData<StateData<CheckInOut>> getCheckInOutResponseLiveData() {
        return checkInOutResponseLiveData;
    }

    public LiveData<StateData<InviteFriend>> getInviteFriendResponseLiveData() {
        return inviteFriendResponseLiveData;
    }

    /**
     * status is forwarded unchanged, and the repository decides how it is interpreted.
     */
    public void checkInOut(int status) {
        checkInOutResponseLiveData = checkInOutRepository.checkInOut(status);
    }

    public void inviteFriend(String number) {
        inviteFriendResponseLiveData = checkInOutRepository.inviteFriend(number);
    }

}
