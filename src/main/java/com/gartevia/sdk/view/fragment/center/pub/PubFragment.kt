/*
 * Shows the pub screen, with a horizontal post-type menu, the bound role and a refreshable,
 * pageable post list. Loading starts with the role list. If a role is bound, the fragment resets
 * type and st and requests posts; otherwise it shows the bind prompt instead of the list. Type
 * clicks, refresh and load-more all go through request, which sends currentType and currentSt, and
 * each post response stores its returned st for the next load-more. Picking a role in the dialog
 * sends a bind, and a successful bind reloads the role list so that the same path runs again.
 */
package com.gartevia.sdk.view.fragment.center.pub

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.sdk.adapters.PubArticleAdapter
import com.gartevia.sdk.adapters.PubTypeAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFPubArticle
import com.gartevia.sdk.pojo.CFPubArticleRes
import com.gartevia.sdk.pojo.CFPubRole
import com.gartevia.sdk.pojo.CFPubRoleRes
import com.gartevia.sdk.pojo.CFPubType
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.gartevia.sdk.weight.BindPubRoleDialog
import com.gartevia.sdk.weight.CFRecyclerView

class PubFragment : CFKitFragment<PubPresenter>(), PubContract.View {

    private lateinit var menuTypeListView: RecyclerView

    private lateinit var roleLayout: LinearLayoutCompat
    private lateinit var roleName: AppCompatTextView
    private lateinit var newPublish: LinearLayoutCompat
    private lateinit var postListView: CFRecyclerView

    private lateinit var bindAccountLayout: LinearLayoutCompat
    private lateinit var bindAccount: AppCompatTextView

    private val menuTypeList = CFPubType.getTypeMenuList()
    /**
     * The type adapter gets its own ArrayList copy of the menu list.
     */
    private val menuTypeAdapter = PubTypeAdapter(ArrayList(menuTypeList))

    private val postList = arrayListOf<CFPubArticle>()
    /**
     * The post adapter is built on postList, and this fragment changes posts only through the
     * adapter's clearData and setData.
     */
    private val postAdapter = PubArticleAdapter(postList)

    //当前发帖类型
    private var currentType: Int = 99
    /**
     * Paging value sent as st. It is 0 on a fresh load and is then replaced by the st of each post
     * response, so the next load-more sends what the last response returned.
     */
    private var currentSt: Int = 0
    /**
     * Holds the roles from the latest role-list response. The bind dialog gets a copy of it, so
     * before that response arrives the dialog opens with an empty list.
     */
    private val bindRoleList = arrayListOf<CFPubRole>()

    override fun getLayoutIdByStringId(): String = "fragment_cf_pub"

    override fun createPresenter(): PubPresenter = PubPresenter(this)

    /**
     * The views are lateinit, so setListener and any callback that touches them must not run
     * before this method has assigned them.
     */
    override fun initView() {
        menuTypeListView = findViewByStringId("cfPubFgTypeMenu") as RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        menuTypeListView.layoutManager = layoutManager
        menuTypeListView.adapter = menuTypeAdapter

        roleLayout = findViewByStringId("cfPubFgRoleLayout") as LinearLayoutCompat
        roleName = findViewByStringId("cfPubFgRoleName") as AppCompatTextView
        newPublish = findViewByStringId("cfPubFgNewPublish") as LinearLayoutCompat

        postListView = findViewByStringId("cfPubFgDataListView") as CFRecyclerView
        postListView.layoutManager = LinearLayoutManager(requireContext())
        postListView.adapter = postAdapter
        postAdapter.bindCFRecyclerView(postListView)

        bindAccountLayout =
            findViewByStringId("cfPubFgBindAccountLayout") as LinearLayoutCompat
        bindAccount = findViewByStringId("cfPubFgBindAccount") as AppCompatTextView
    }

    override fun loadingData() {
        mPresenter?.getPubRoleList()
    }

    override fun setListener() {

        menuTypeAdapter.setOnPubTypeItemClickListener(
            object : PubTypeAdapter.OnPubTypeItemClickListener {
                override fun onItemClick(menu: CFPubType) {
                    // A type change drops the shown posts and restarts from st 0, so no posts or
                    // st value from the old type carry into the new request.
                    postAdapter.clearData()
                    currentType = menu.type
                    currentSt = 0
                    request()
                }
            }
        )
        newPublish.setOnClickListener { jump2App() }

        postListView.setOnRefreshAndLoadMoreListener(
            object : CFRecyclerView.OnRefreshAndLoadMoreListener {
                override fun onRefresh() {
                    // Refresh clears the posts and resets st to 0, while load-more below keeps
                    // currentSt and continues from the last response's st.
                    postAdapter.clearData()
                    currentSt = 0
                    request()
                }

                override fun onLoadMore() {
                    request()
                }
            }
        )

        bindAccount.setOnClickListener { bindAccountDlg() }
        roleLayout.setOnClickListener { bindAccountDlg() }
    }

    override fun getPubRoleList(pubRoleRes: CFPubRoleRes) {
        // The list is replaced rather than merged, so repeated calls after a rebind do not
        // duplicate roles.
        bindRoleList.clear()
        bindRoleList.addAll(pubRoleRes.roleList)

        // A bindServerId of 0 is treated as no bound role.
        if (pubRoleRes.bindServerId != 0) {
            //已绑定
            roleLayout.visibility = View.VISIBLE
            bindAccountLayout.visibility = View.GONE
            postListView.visibility = View.VISIBLE
            // The first role whose serverId matches names the bound role. If none matches,
            // roleName keeps its previous text.
            for (role in pubRoleRes.roleList) {
                if (role.serverId == pubRoleRes.bindServerId) {
                    roleName.text = role.roleName
                    break
                }
            }
            // Binding or rebinding restarts the post list at type 99 and st 0, discarding any type
            // picked earlier.
            currentSt = 0
            currentType = 99
            postAdapter.clearData()
            request()
        } else {
            //未绑定
            roleLayout.visibility = View.GONE
            bindAccountLayout.visibility = View.VISIBLE
            postListView.visibility = View.GONE
        }
    }

    /**
     * Reloads the role list instead of updating the views here, so the bound branch of
     * getPubRoleList shows the role and loads posts.
     */
    override fun bindRoleSuccess() {
        mPresenter?.getPubRoleList()
    }

    override fun getPubPostList(pubArticle: CFPubArticleRes) {
        // Example: if a response carries st 20, the next load-more sends st 20, while a refresh or
        // a type change sends 0 again.
        currentSt = pubArticle.st
        postAdapter.setData(ArrayList(pubArticle.pubPostList))
    }

    private fun request() {
        mPresenter?.getPubPostList(currentType, currentSt)
    }

    /**
     * Opened from both the bind prompt and the role row, so a bound role can be changed. Selecting
     * a role only sends the bind request, and the screen updates later in bindRoleSuccess.
     */
    private fun bindAccountDlg() {
        val dialog = BindPubRoleDialog(requireContext(), ArrayList(bindRoleList))
        dialog.setOnRoleSelectListener(
            object : BindPubRoleDialog.OnRoleSelectListener {
                override fun onRoleSelect(role: CFPubRole) {
                    mPresenter?.bindRole(role.serverId)
                }
            }
        )
        dialog.show()
    }

    private fun jump2App() {
        // If no installed activity can handle the browse intent, the check dialog is shown
        // instead, since startActivity would otherwise throw ActivityNotFoundException.
        val intent = AppInteractiveUtils.browseIntent("/?type=pub")
        // Verify it resolves
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            AppCheckDialog.show(requireContext())
        } else {
            requireActivity().startActivity(intent)
        }
    }

}
