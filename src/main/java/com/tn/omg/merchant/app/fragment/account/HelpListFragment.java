/*
 * Lists withdrawal help topics and opens each one as a web page. onCreateView wires the toolbar
 * and item clicks first, then posts to "api/withdrawalHelp/list". On an OK reply the data is
 * parsed into Help objects, kept in helpList and shown through a new HelpAdapter. An item click
 * builds a WebPageType with the topic's title and a help URL and opens WebViewFragment, so the
 * adapter and the click handler share helpList by position.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.HelpAdapter;
import com.tn.omg.merchant.app.fragment.WebViewFragment;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentListviewBinding;
import com.tn.omg.merchant.model.WebPageType;
import com.tn.omg.merchant.model.merchant.Help;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.ServerConfig;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.List;


public class HelpListFragment extends BaseFragment {

    FragmentListviewBinding binding;

    /**
     * Set only by a successful reply; it stays null if the request fails or returns a non-OK code.
     */
    private List<Help> helpList;
    private HelpAdapter adapter;

    private void loadHelpList() {
        HttpClient.getInstance().postFormWithCallback("api/withdrawalHelp/list",
                RequestHeaders.createHeaders(), new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            helpList = JsonUtil.parseArray(result.getData(), Help.class);
                            // A new adapter is built for each successful reply rather than an
                            // existing one being updated.
                            adapter = new HelpAdapter(activity, helpList);
                            binding.listView.setAdapter(adapter);
                        }
                    }
                });
    }

    public void initViews() {
        binding.appToolbar.toolbar.setTitle("提现帮助");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, and rows exist only
                // after that list is set.
                Help help = helpList.get(position);
                WebPageType pageType = new WebPageType();
                pageType.setTitle(help.getTitle());
                // The base URL is joined to the path before formatting, and %s takes the id: id 12
                // gives tnOrderApiUrl + "web/withdrawal/help?id=12". No id is set on the page
                // type, and WebViewFragment would prefer an id over this URL.
                pageType.setUrl(String.format(ServerConfig.tnOrderApiUrl + "web/withdrawal/help?id=%s", help.getId()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("webPageType", pageType);
                openFragment(WebViewFragment.newInstance(bundle));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_listview, container, false);
        initViews();
        // The request is sent after initViews so the click listener is in place before any rows
        // appear.
        loadHelpList();
        return binding.getRoot();
    }
}
