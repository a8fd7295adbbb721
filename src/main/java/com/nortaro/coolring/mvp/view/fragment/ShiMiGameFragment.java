/*
 * Shows one game as a card with its rounded background image, trimmed name and title, and starts
 * that game through the SMGameClient singleton when the card is tapped. The game comes from the
 * "BEAN" parcelable argument, which must be set before the view is created.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.R;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.utils.SMGameClient;

public class ShiMiGameFragment extends Fragment {
    private SMGameInfo mSmGameInfo;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mSmGameInfo stays null, and onCreateView would then fail on its first
        // use of the game.
        if (getArguments() != null) {
            // Unpack the arguments
            mSmGameInfo = getArguments().getParcelable("BEAN");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_shimigame_fragment, container, false);

        TextView tvName = view.findViewById(R.id.tv_game_name);
        TextView tvTitle = view.findViewById(R.id.tv_game_tile);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        // Loads the game's background image into the logo view with corners rounded to 15.
        GlideAppUtils.loadRoundedImage(getContext(),mSmGameInfo.getBackground(),ivLogo,15);
        tvName.setText(mSmGameInfo.getGname().trim());
        tvTitle.setText(mSmGameInfo.getTitle());
        // The whole card, not just the image, responds to a tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame(mSmGameInfo);
            }
        });
        return view;
    }

    /**
     * 启动游戏
     */
    public void startGame(SMGameInfo gameInfo){
        // Hands the game to the shared SMGameClient along with the host activity, which is null if
        // the fragment is not attached.
        SMGameClient.getInstance().startGame(gameInfo,getActivity());
    }

}
