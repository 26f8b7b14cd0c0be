/*
 * Shows the premium purchase screen: a looping backdrop carousel with dot indicators, a list of
 * plans, and prompt and button text that follow the selected plan. onCreate wires the views, then
 * starts collectors, active only while the activity is STARTED, for the view model's product list
 * and loading state. Products fill SubscriptionAdapter, and its selection callback rewrites the
 * guideline text. A separate subscriptionEvent observer switches between the not-purchased layout
 * (plans, restore, billing) and the purchased layout (current plan, next billing date, store
 * link). That event is seeded synchronously from isProUser before the initial plans load and
 * loading starts.
 */
package ixvelio.app.valvotec.screen.premium

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import extensions.ViewHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.base.BaseViewModel
import base.ErrorAction
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.valvotec.repository.RemoteConfigRepository
import dialog.FeedbackDialogFragment
import format.PeriodFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SubscriptionHelper
import premium.PlanDetailDialogFragment
import premium.plan.PremiumPlanViewModel
import premium.plan.PurchaseUiState
import premium.plan.SubscriptionAdapter
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.customview.LoopAdapter
import ixvelio.app.valvotec.databinding.ActivityPremiumPurchaseBinding
import utils.isProUser
import extensions.launchAndRepeatOnLifecycleStarted

class PremiumPlanActivity : BaseActivity() {

    /**
     * The source extra is read back in onCreate and logged with the launch event; a null source is
     * logged as an empty string there.
     */
    object PremiumPlanLauncher {
        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent {
            return Intent(context, PremiumPlanActivity::class.java).apply {
                putExtra("source", source)
            }
        }
    }

    /**
     * Renaming the JVM getter keeps this property's generated getter from clashing with the
     * getViewModel() override below, which has the same JVM name and no parameters.
     */
    @get:JvmName("premiumPlanViewModel")
    private val viewModel by viewModel<PremiumPlanViewModel>()

    override fun getViewModel(): PremiumPlanViewModel = viewModel

    private lateinit var binding: ActivityPremiumPurchaseBinding
    /**
     * Assigned partway through onCreate; the subscribe and detail click listeners read it only on
     * a click, after onCreate has finished.
     */
    lateinit var adapter: SubscriptionAdapter

    /**
     * The back event is logged after the default handling, so it is still sent while the activity
     * is finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("source") ?: ""
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", Bundle().apply { putAll(bundleOf("source" to source)) })
        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)

        val backdropAdapter = BackdropAdapter()
        binding.backdropPager.adapter = backdropAdapter

        val indicatorContainer = binding.backdropSliderIndicator
        binding.backdropPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicatorContainer.children.forEach { dot ->
                    dot.setBackgroundResource(R.drawable.inactive_dot)
                }
                // The looping backdrop pager reports positions past the item count, so the modulo
                // maps them to a dot: with 2 images, position 5 lights dot 1. This relies on the
                // indicator container holding one child per backdrop item.
                val actualPosition = position % backdropAdapter.items.size
                indicatorContainer.getChildAt(actualPosition).setBackgroundResource(R.drawable.active_dot)
            }
        })
        // Draw the content behind a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        binding.btnSubscribe.setOnClickListener {
            // The chosen plan is matched by productId to the entry in the current
            // subscriptionState before billing. If nothing is selected or the product is no longer
            // listed, the click does nothing.
            val selectedPlan = adapter.selectedProduct ?: return@setOnClickListener
            val product = viewModel.subscriptionState.value.orEmpty().firstOrNull { it.productId() == selectedPlan.productId() } ?: return@setOnClickListener
            viewModel.launchBilling(this, product)
        }

        setContentView(binding.root)

        binding.ibClose.setOnClickListener {
            finish()
        }

        // The callback runs for user taps (isUserSelection true, which is logged) and for the
        // programmatic preselect after products arrive (false, not logged). It sets the detail
        // link visibility, the button label and the guideline prompt for the chosen product.
        adapter = SubscriptionAdapter { product, isUserSelection ->
            if (isUserSelection) {
                val productId = product.productId()
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", Bundle().apply { putAll(bundleOf("product_id" to productId)) })
            }
            binding.tvViewDetail.isVisible = product.hasFreeTrial()
            if (product.hasFreeTrial()) {
                val duration = PeriodFormatter.format(product.freeTrialPeriod, resources)
                // The plan name's first letter is lowercased because it is placed inside the
                // middle of the prompt sentence.
                val price = "${product.originalPrice} ${product.name.replaceFirstChar { it.lowercase(Locale.getDefault()) }}"
                val prompt = getString(R.string.premium_plan_prompt_free_trial, duration, price)
                binding.tvPurchaseGuideline.text = prompt
                binding.btnSubscribe.setText(R.string.premium_plan_subscribe_button_with_trial)
            }
            else {
                binding.btnSubscribe.setText(if (product.isLifetime()) {
                    R.string.premium_plan_purchase_button
                } else {
                    R.string.premium_plan_subscribe_button
                })

                // Only recurring, non-lifetime plans get a price breakdown. When billingPeriods is
                // above 1, the cycle uses the count form and the pay-as-you-go prompt also names
                // the single billing period; otherwise the pay-upfront prompt is used.
                if (product.isRecurring() && !product.isLifetime()) {
                    val price = product.originalPrice
                    val period = PeriodFormatter.format(product.period, resources)
                    val cycle = if (product.billingPeriods > 1) {
                        PeriodFormatter.formatCount(
                            resources, product.billingPeriod, product.billingPeriods
                        )
                    }
                    else {
                        PeriodFormatter.format(product.billingPeriod, resources)
                    }

                    val prompt  = if (product.billingPeriods > 1) {
                        getString(
                            R.string.premium_plan_prompt_pay_as_you_go, product.price, cycle, "${price}/${period}",
                            PeriodFormatter.format(product.billingPeriod, resources)
                        )
                    } else {
                        getString(R.string.premium_plan_prompt_pay_upfront, product.price, cycle, "${price}/${period}")
                    }
                    binding.tvPurchaseGuideline.text = prompt
                }
                else {
                    // Non-recurring or lifetime products fall here: lifetime shows its price, and
                    // anything else gets the generic cancel-anytime text.
                    val prompt = if (product.isLifetime()) {
                        getString(R.string.premium_plan_prompt_lifetime, product.price)
                    }
                    else{
                        getString(R.string.premium_plan_prompt_cancel_anytime)
                    }
                    binding.tvPurchaseGuideline.text = prompt
                }
            }
        }
        binding.tvTermAndPolicy.setOnClickListener {
            TermsPolicyDialogFragment().show(supportFragmentManager, null)
        }
        ViewHelpers.setOnSingleClickListener(binding.feedback) {
            FeedbackDialogFragment().show(supportFragmentManager, "")
        }
        ViewHelpers.setOnSingleClickListener(binding.tvViewDetail) {
            adapter.selectedProduct?.let { PlanDetailDialogFragment(it).show(supportFragmentManager, null) }
        }
        binding.rvSubscription.adapter = adapter
        binding.rvSubscription.layoutManager = LinearLayoutManager(this)

        // repeatOnLifecycle cancels these collectors when the activity drops below STARTED and
        // relaunches them on return. Each child launch lets the flows collect concurrently, so one
        // never blocks the others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.subscriptionState.collect { products ->
                        // Preselect the first product marked as best in the remote config
                        adapter.bestProductIds = RemoteConfigRepository.getPremiumPlans()
                            ?.filter { it.isBest == true }?.map { it.productId ?: "" }
                        adapter.products = products

                        // Preselects the first product whose id is in the remote-config best list.
                        // If getPremiumPlans returns null, bestProductIds is null, any yields
                        // null, and the == true check leaves nothing selected; a best plan without
                        // an id contributes an empty string.
                        adapter.selectedProduct = products.firstOrNull { product -> adapter.bestProductIds?.any { it == product.productId() } == true }

                        adapter.notifyDataSetChanged()

                        // The selection callback fires with isUserSelection false so the prompt
                        // and buttons match the preselected plan, and the list is refreshed again
                        // afterwards.
                        adapter.selectedProduct?.let { adapter.onProductSelected(it, false) }
                        adapter.notifyDataSetChanged()
                        // Scrolls back to the top 200 ms later, after the refreshed list has had
                        // time to lay out and possibly shift the scroll position.
                        binding.scrollView.postDelayed({
                            binding.scrollView.scrollTo(0, 0)
                        }, 200);
                    }
                }
                launch {
                    viewModel.loadingState.collect { state ->
                        when (state) {
                            // A plain load shows the dialog with an empty message, while an active
                            // purchase shows the processing label.
                            PurchaseUiState.ShowLoading -> showLoadingDialogIfStarted("")

                            PurchaseUiState.HideLoading -> {
                                loadingDialog?.dismiss()
                            }

                            PurchaseUiState.Purchasing -> {
                                showLoadingDialogIfStarted(getString(R.string.label_purchase_processing))
                            }

                            // Logs the failure with the currently selected product id if there is
                            // one, then shows a confirmation dialog whose action does nothing.
                            PurchaseUiState.PurchaseFailed -> {
                                adapter.selectedProduct?.let {
                                    val productId = it.productId()
                                    Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED", Bundle().apply { putAll(bundleOf("product_id" to productId)) })
                                }
                                val title = getString(R.string.popup_purchase_failed_title)
                                val message = getString(R.string.popup_purchase_failed_body)
                                showConfirmDialog(title, message, {})
                            }
                            PurchaseUiState.APIError -> {
                                val message = getString(R.string.popup_error_unknown_body)
                                val title = getString(R.string.popup_error_unknown_title)
                                showErrorDialog(title, message, ErrorAction(this@PremiumPlanActivity))
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    // Launched inside the STARTED block, so the carousel loop is started again
                    // each time the activity returns to STARTED.
                    backdropAdapter.startLoop(binding.backdropPager, 3000)
                }
            }
        }

        // A LiveData observer, so events reach the layout only while this activity is at least
        // STARTED.
        viewModel.subscriptionEvent.observe(this) { event ->
            when (event.plan) {
                BaseViewModel.IS_NO_SUBSCRIPTION -> {
                    // No subscription: fetch purchasable products, show the plan list and the
                    // not-purchased group, and turn the action text into a restore button that
                    // re-queries existing purchases.
                    viewModel.launchQuery()

                    binding.rvSubscription.isVisible = true

                    binding.groupNotPurchased.isVisible = true
                    binding.groupPurchased.isGone = true

                    binding.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase)
                    binding.tvSubscriptionAction.setOnClickListener {
                        viewModel.queryPurchased()
                    }

                    // Each time the lifecycle reaches STARTED, the view model's billing entry
                    // point is called with this activity.
                    launchAndRepeatOnLifecycleStarted { viewModel.launchBilling(this@PremiumPlanActivity) }
                }

                BaseViewModel.IS_HAVE_SUBSCRIPTION -> {
                    // Subscribed: hide the plan list and buy controls and show the current plan,
                    // which is either the lifetime title or the stored subscription type.
                    binding.rvSubscription.isGone = true

                    binding.groupNotPurchased.isGone = true
                    binding.groupPurchased.isVisible = true

                    binding.tvCurrentSubscription.text = if (event.isLifetime) {
                        getString(R.string.premium_plan_lifetime_title)
                    }
                    else {
                        getString(R.string.premium_plan_current_subscription, event.type)
                    }

                    binding.tvSubscriptionAction.isGone = true

                    // The expiry timestamp comes from the shared preferences file and key shown
                    // here, and it defaults to 0 when none has been stored.
                    val expiredAt = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getLong("SUBSCRIPTION_EXPIRED_AT", 0L)
                    // The pattern gives an abbreviated month name, a two-digit day and a
                    // four-digit year, formatted in the device's default locale.
                    binding.tvNextBillingDate.text =
                        getString(R.string.premium_plan_next_billing_date,
                            SimpleDateFormat("MMM dd, yyyy").format(Date(expiredAt)))

                    binding.tvDivider.isGone = true
                    // Opens the Google Play subscriptions management page with a generic
                    // ACTION_VIEW intent.
                    binding.tvSubscriptionAction.setOnClickListener {
                        startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse("https://play.google.com/store/account/subscriptions")
                        })
                    }
                }

                else -> {}
            }
        }
        // runBlocking holds the main thread until isProUser returns, so the first event is in
        // place before plans load. Only the pro branch passes the lifetime flag; the non-pro event
        // omits it.
        viewModel.subscriptionEvent.value = runBlocking {
            val isProUser = isProUser()
            if (isProUser) {
                PremiumPlanViewModel.Subscription(BaseViewModel.IS_HAVE_SUBSCRIPTION, SubscriptionHelper.getSubscriptionType().orEmpty(), SubscriptionHelper.isLifetime())
            }
            else {
                PremiumPlanViewModel.Subscription(BaseViewModel.IS_NO_SUBSCRIPTION, SubscriptionHelper.getSubscriptionType().orEmpty())
            }
        }
        // Runs in the view model's own scope, so the initial plan load is not tied to this
        // activity's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.loadInitialPlans()
        }
        viewModel.startLoading()
    }

    /**
     * Supplies two fixed backdrop drawables to the looping pager. Positions past the list size
     * wrap back to the start by modulo, matching the indicator logic in onCreate.
     */
    class BackdropAdapter : LoopAdapter<Int, RecyclerView.ViewHolder>() {

        init {
            items = listOf(R.drawable.bg_premium_image_1, R.drawable.bg_premium_image_2)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_premium_backdrop, parent, false)
            return BackdropViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast always holds, because onCreateViewHolder only ever creates
            // BackdropViewHolder instances.
            holder as BackdropViewHolder
            val image = items[position % items.size]
            (holder.bg as ImageView).setImageResource(image)
        }

        class BackdropViewHolder(val bg: View) : RecyclerView.ViewHolder(bg)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
