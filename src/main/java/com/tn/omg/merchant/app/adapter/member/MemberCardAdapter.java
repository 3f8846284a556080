/*
 * Binds each MemberCard to a row and sends taps on the row and on its edit icon through one
 * listener field that can be set or replaced at any time.
 */
package com.tn.omg.merchant.app.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.utils.MoneyUtils;

import java.util.List;

/**
 * One row per member card: avatar, nickname, card number and balance. A tap on the row (root) or
 * on its edit icon (iv_edit) hands the tapped view and the card to the listener.
 */
public class MemberCardAdapter extends CommonAdapter<MemberCard> {

    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public MemberCardAdapter(Context context, List<MemberCard> items) {
        super(context, items, R.layout.item_member_card);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MemberCard memberCard);
    }

    @Override
    public void convert(ItemHolder holder, int position, final MemberCard memberCard) {
        User user = memberCard.getUser();
        // Rows are reused, so a card without a user blanks the nickname and puts back the
        // placeholder avatar instead of leaving those of the card shown there before.
        if (user != null) {
            holder.setText(R.id.tv_nickName, user.getNickName());
            Glide.with(context).load(user.getHeadPic()).placeholder(R.drawable.ic_merchant).override(200, 200)
                    .into((ImageView) holder.getView(R.id.iv_head));
        } else {
            holder.setText(R.id.tv_nickName, "");
            holder.<ImageView>getView(R.id.iv_head).setImageResource(R.drawable.ic_merchant);
        }
        holder.setText(R.id.tv_cardNo, memberCard.getClubCardNo());
        holder.setText(R.id.tv_balance, "¥" + MoneyUtils.format(memberCard.getBalance()));
        // One listener serves both views of the row, and it reads the field at click time rather
        // than at bind time, so a listener set after the rows were bound still receives their
        // taps.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, memberCard);
                }
            }
        };
        holder.setOnClickListener(R.id.root, listener);
        holder.setOnClickListener(R.id.iv_edit, listener);
    }
}
