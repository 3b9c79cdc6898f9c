/*
 * Draws a line chart of one ad's statistics, built with MPAndroidChart, with extra marks for paid
 * features. The ad id and statistic type come from the fragment arguments, and the fragment asks
 * StatisticsViewModel to load the data. It then renders whatever the data and uiState LiveData
 * emit. On each data emission the chart is restyled and its points are rebuilt, which sets
 * firstDate. Only after that are the paid-feature overlays appended to dataSets, because they are
 * placed against firstDate.
 */
package com.norravia.myads.statistics

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.norravia.common.extensions.viewBinding
import com.norravia.myads.R
import com.norravia.myads.databinding.FragmentStatisticsChartBinding
import com.norravia.myads.statistics.model.ChartData
import com.norravia.myads.statistics.model.PaymentData
import com.norravia.myads.statistics.model.StatisticsPaidFeatureModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import pl.norravia.android.util.addDays
import pl.norravia.android.util.addMonths

@AndroidEntryPoint
class StatisticsChartFragment : Fragment(R.layout.fragment_statistics_chart) {
    companion object {
        private const val CIRCLE_RADIUS = 5f
        private const val LINE_WIDTH = 1.5f
        /**
         * Points whose sorted index falls within this many of the end get their month label drawn
         * to the left of the line.
         */
        private const val LIMIT_LINE_OFFSET = 10

        /**
         * Lowest top value for the left axis, so small counts still get some vertical room.
         */
        private const val MAX_AXIS = 5.0
        /**
         * Added above the chart's top value so paid-period bands sit over the plotted data.
         */
        private const val TOP_OFFSET = 5
        /**
         * Headroom factor applied to the largest data value when choosing the left-axis maximum.
         */
        private const val CHART_YMAX = 1.2

        private const val INDEX_TYPE_PUSHUP = "pushup"
        private const val INDEX_TYPE_TOPADS = "topads"

        private const val TEXT_SIZE = 15f
        private const val LABEL_SEPARATOR = "  "

        private const val KEY_PAID_FEATURES = "paidFeatures"
        const val KEY_TYPE = "statistic_type"
        const val KEY_AD = "ad"
        /**
         * Passed as the period argument to every loadData call.
         */
        private const val PERIOD = 30

        fun newInstance(
            adId: String?,
            paidFeature: StatisticsPaidFeatureModel?,
            statisticsType: StatisticsType
        ): StatisticsChartFragment =
            StatisticsChartFragment().apply {
                arguments = bundleOf(
                    KEY_AD to adId,
                    KEY_PAID_FEATURES to paidFeature,
                    KEY_TYPE to statisticsType.name
                )
            }
    }

    private val viewModel by viewModels<StatisticsViewModel>()
    private val binding by viewBinding(FragmentStatisticsChartBinding::bind)

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var dateFormatter: StatisticsDateFormatter

    /**
     * Holds the main series first, followed by any overlay series. It is cleared whenever
     * setEntries rebuilds the chart from a non-empty map.
     */
    private val dataSets = arrayListOf<ILineDataSet>()
    /**
     * Date stored under the smallest map key. It anchors normalizeDate calls and the x-axis
     * labels.
     */
    private var firstDate: Date? = null

    private var adId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adId = arguments?.getString(KEY_AD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to AD_VIEWS when no type was passed in the arguments.
        val type =
            StatisticsType.valueOf(arguments?.getString(KEY_TYPE) ?: StatisticsType.AD_VIEWS.name)

        binding.errorContainer.refreshBtn.setOnClickListener {
            adId?.let { viewModel.loadData(type, it, PERIOD) }
        }
        prepareChartStyle()

        viewModel.data.observe(viewLifecycleOwner, ::onDataDownloaded)
        viewModel.uiState.observe(viewLifecycleOwner, ::onUiState)

        // Loads only when the ViewModel has never started a load, so recreating the view does not
        // fetch again while data is held.
        if (viewModel.uiState.value == UiState.NONE) {
            adId?.let { viewModel.loadData(type, it, PERIOD) }
        }
    }

    private fun prepareChartStyle() {
        binding.chart.apply {
            setPinchZoom(false)
            setScaleEnabled(false)
            description = null
            axisRight.isEnabled = false
            // An empty string here makes a chart with no data show nothing instead of a
            // placeholder message.
            setNoDataText("")
            legend.isEnabled = false
        }
        configureXAxis()
        configureLeftAxis()
    }

    /**
     * Map values arrive in map order, so sorting by date makes list indices and month-change
     * checks follow time.
     */
    private fun sort(items: MutableList<ChartData>) {
        items.sortWith { o1, o2 ->
            o1.date.compareTo(o2.date)
        }
    }

    private fun configureXAxis() {
        binding.chart.xAxis.apply {
            isEnabled = true
            granularity = 1f
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLimitLinesBehindData(true)
            position = XAxis.XAxisPosition.BOTTOM
            gridColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_grey3)
            textColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_black)
        }
    }

    private fun configureLeftAxis() {
        binding.chart.axisLeft.apply {
            isEnabled = true
            axisMinimum = 0f
            granularity = 1f
            gridColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_grey3)
            textColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_black)
            setDrawAxisLine(true)
        }
    }

    private fun setXAxisValuesFormatter() {
        val monthLabels = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Reads the x value as a day count added to firstDate and prints that day of the
                // month. For example, if firstDate is day 29 of a 30-day month, x = 2 prints 1. A
                // null firstDate falls back to time 0.
                return Calendar.getInstance().apply {
                    timeInMillis = firstDate?.addDays(value.toInt())?.time ?: 0L
                }.get(Calendar.DAY_OF_MONTH).toString()
            }
        }

        binding.chart.xAxis.valueFormatter = monthLabels
    }

    private fun onUiState(uiState: UiState) {
        // Each state shows at most one container. NONE hides all three.
        binding.chartsScrollView.isVisible = uiState == UiState.LOADED
        binding.loadingContainer.contentLoading.isVisible = uiState == UiState.LOADING
        binding.errorContainer.contentError.isVisible = uiState == UiState.ERROR
    }

    private fun onDataDownloaded(data: StatisticsViewData) {
        // Restyles the chart and resets the formatter, then rebuilds the points. The overlays are
        // drawn last because they need firstDate and the axis maximum that setEntries sets.
        prepareChartStyle()
        setXAxisValuesFormatter()
        setEntries(data.chartMap)
        drawIndexType(data)
        binding.chart.invalidate()
    }

    private fun setEntries(chartDataMap: Map<Int, ChartData>) {
        // An empty map leaves the current chart, firstDate and dataSets unchanged.
        if (chartDataMap.isEmpty()) {
            return
        }
        val values = ArrayList<Entry>()
        val minKey = Collections.min(chartDataMap.keys)

        firstDate = chartDataMap[minKey]?.date
        // Seeding with the first date's month means no line is drawn before the first point. Lines
        // appear only where the month changes between consecutive sorted points.
        var prevMonth = dateFormatter.getMonthFromDate(firstDate ?: Date(0))

        val dataPoints = ArrayList<ChartData>().apply {
            addAll(chartDataMap.values)
        }
        sort(dataPoints)
        dataPoints.forEachIndexed { index, chartData ->
            if (prevMonth != dateFormatter.getMonthFromDate(chartData.date)) {
                // Lines close to the right edge get their label on the left side
                createLimitLine(chartData.date, index >= chartDataMap.size - LIMIT_LINE_OFFSET)
            }

            values.add(Entry(dateFormatter.normalizeDate(chartData.date, firstDate), chartData.value))
            prevMonth = dateFormatter.getMonthFromDate(chartData.date)
        }

        val mainDataSet = LineDataSet(values, "Main")
        setDataSetStyle(mainDataSet)

        dataSets.clear()
        dataSets.add(mainDataSet)

        val data = LineData(dataSets)

        val chart = binding.chart
        chart.data = data
        // Example: a largest value of 10 gives a maximum of 12, while a largest value of 3 gives
        // 3.6, so the floor of 5 applies.
        chart.axisLeft.axisMaximum =
            max(MAX_AXIS, binding.chart.yMax * CHART_YMAX).toFloat()
        chart.invalidate()
    }

    private fun setDataSetStyle(dataSet: LineDataSet) {
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.lineWidth = LINE_WIDTH
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_blue_primary))
        dataSet.circleRadius = CIRCLE_RADIUS
        dataSet.circleHoleRadius = CIRCLE_RADIUS
        dataSet.isHighlightEnabled = false
        dataSet.setDrawValues(false)
        dataSet.color = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_blue_primary)
    }

    private fun drawIndexType(data: StatisticsViewData) {
        // Feature types other than the two known index types are ignored.
        data.paidFeatures.forEach {
            when (it.indexType) {
                INDEX_TYPE_PUSHUP -> {
                    drawRefreshCircle(data.chartMap, it)
                }
                INDEX_TYPE_TOPADS -> {
                    drawSection(it)
                }
            }
        }
    }

    private fun createLimitLine(date: Date, addLeft: Boolean) {
        val limitLine =
            LimitLine(
                dateFormatter.normalizeDate(date, firstDate)
            )
        limitLine.lineWidth = 1f
        limitLine.lineColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_yellow_primary)
        limitLine.textColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_black)
        limitLine.textSize = TEXT_SIZE

        // A left-side label sits before the line, over the days of the month that is ending, so it
        // shows the previous month's name with the separator trailing. A right-side label shows
        // the new month's name with the separator leading.
        if (addLeft) {
            limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
            limitLine.label = getMonthName(date.addMonths(-1)) + LABEL_SEPARATOR
        } else {
            limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            limitLine.label = LABEL_SEPARATOR + getMonthName(date)
        }
        binding.chart.xAxis.addLimitLine(limitLine)
    }

    private fun getMonthName(date: Date): String {
        // "LLLL" is the full standalone month name in the injected locale.
        return SimpleDateFormat("LLLL", locale).format(date)
    }

    private fun drawSection(pd: PaymentData) {
        val firstDataValues = ArrayList<Entry>().apply {
            // Both entries share the same height, so the filled series forms a flat band from the
            // purchase date to the expiry date above the main line.
            val value = binding.chart.yChartMax + TOP_OFFSET
            add(Entry(dateFormatter.normalizeDate(pd.boughtAt, firstDate), value))
            add(Entry(dateFormatter.normalizeDate(pd.expiresAt, firstDate), value))
        }

        val dataSet = LineDataSet(firstDataValues, "Section").apply {
            setDrawFilled(true)
            isHighlightEnabled = false
            setDrawValues(false)
            setDrawCircles(false)
            fillColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_teal_light)
        }
        dataSets.add(dataSet)
    }

    private fun drawRefreshCircle(
        chartDataMap: Map<Int, ChartData>,
        paymentData: PaymentData
    ) {
        // Looks up the data point for the purchase date. If there is none, the dot is placed at
        // zero.
        val chartData = chartDataMap[dateToInt(paymentData.boughtAt)]
        val value = chartData?.value ?: 0f

        val firstDataValues = ArrayList<Entry>().apply {
            add(Entry(dateFormatter.normalizeDate(paymentData.boughtAt, firstDate), value))
        }

        val dataSet = LineDataSet(firstDataValues, "Refresh").apply {
            // A single entry with zero line width renders as one dark dot on the chart.
            lineWidth = 0f
            circleRadius = CIRCLE_RADIUS
            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_charcoal))
            isHighlightEnabled = false
            setDrawValues(false)
            setDrawCircleHole(false)
            fillColor = ContextCompat.getColor(requireContext(), com.norravia.ui.R.color.olx_charcoal)
        }
        dataSets.add(dataSet)
    }
}
