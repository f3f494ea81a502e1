/* Shared helpers of the pages: JSON calls to the REST routes and paged tables. */

/** Calls a route; body (an object) is sent as JSON. Answers the parsed JSON or the text; a failure rejects with the server's message. */
function api(method, url, body) {
    var options = {method: method, credentials: 'same-origin', headers: {'X-Requested-With': 'XMLHttpRequest'}};
    if (body !== undefined) {
        options.headers['Content-Type'] = 'application/json';
        options.body = JSON.stringify(body);
    }
    return fetch(url, options).then(answer);
}

/** The parsed JSON of an answer, or its text (always when asText); a failed answer rejects with the server's message. */
function answer(response, asText) {
    return response.text().then(function (text) {
        var data = text;
        try { data = JSON.parse(text); } catch (e) { /* plain text */ }
        if (!response.ok) {
            throw new Error((data && data.message) || text || response.statusText);
        }
        return asText ? text : data;
    });
}

/** Sends a form's fields (name -> value) as one object. */
function formData(form) {
    var data = {};
    Array.prototype.forEach.call(form.elements, function (el) {
        if (el.name && (el.type !== 'radio' && el.type !== 'checkbox' || el.checked)) {
            data[el.name] = el.value;
        }
    });
    return data;
}

/** Fills the form's fields from an object; a date field takes the day of a JSON date. */
function fillForm(form, data) {
    Array.prototype.forEach.call(form.elements, function (el) {
        if (el.name && data && data[el.name] != null) {
            if (el.type === 'radio' || el.type === 'checkbox') {
                el.checked = String(data[el.name]) === el.value;
            } else {
                el.value = el.type === 'date' ? String(data[el.name]).slice(0, 10) : data[el.name];
            }
        }
    });
}

/** Uploads a file to the platform storage through the app; answers the stored id. */
function upload(file) {
    var body = new FormData();
    body.append('file', file);
    return fetch('/public/rest/member/apply/upload', {method: 'POST', body: body, credentials: 'same-origin'})
        .then(function (response) { return answer(response, true); });
}

/** The next assignee of a membership application: the account typed, else whoever sent it back, else fallback(). */
function nextAssignee(proid, typed, fallback) {
    return typed ? Promise.resolve(typed) : api('GET', '/rest/workflow/back/' + encodeURIComponent(proid) + '/assignee')
        .then(function (back) { return back || fallback(); });
}

function showError(e) {
    alert(e.message || e);
}

/**
 * A paged table in the element: url answers a LayPage (count, data) for page and limit; columns are
 * [title, field or function(row)]; params() gives the filter parameters. Answers a reload function.
 */
function pagedTable(element, url, columns, params, limit) {
    var page = 1;
    limit = limit || 10;
    function load() {
        var query = Object.assign({}, params ? params() : {}, {page: page, limit: limit});
        var sep = url.indexOf('?') < 0 ? '?' : '&';
        api('GET', url + sep + new URLSearchParams(query).toString()).then(function (result) {
            var html = '<table border="1"><tr>' + columns.map(function (c) { return '<th>' + c[0] + '</th>'; }).join('') + '</tr>';
            (result.data || []).forEach(function (row) {
                html += '<tr>' + columns.map(function (c) {
                    var value = typeof c[1] === 'function' ? c[1](row) : escapeHtml(row[c[1]]);
                    return '<td>' + (value == null ? '' : value) + '</td>';
                }).join('') + '</tr>';
            });
            var pages = Math.max(1, Math.ceil(result.count / limit));
            html += '</table><p>共 ' + result.count + ' 条，第 ' + page + '/' + pages + ' 页 '
                + '<button type="button" data-go="-1"' + (page <= 1 ? ' disabled' : '') + '>上一页</button> '
                + '<button type="button" data-go="1"' + (page >= pages ? ' disabled' : '') + '>下一页</button></p>';
            element.innerHTML = html;
            element.querySelectorAll('[data-go]').forEach(function (b) {
                b.onclick = function () { page += Number(b.getAttribute('data-go')); load(); };
            });
        }).catch(showError);
    }
    load();
    return function (first) { if (first) { page = 1; } load(); };
}

function escapeHtml(value) {
    return value == null ? '' : String(value).replace(/[&<>"']/g, function (c) {
        return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;', "'": '&#39;'}[c];
    });
}

/**
 * The review actions of a membership application's page (elements next, pass, back, sendBack, last,
 * end, note): the steps I may send it back to, whether my step is the last, passing it on,
 * sending it back, and ending it at the last step, which makes the member at memberUrl.
 * saveOpinion() saves my opinion and answers a promise.
 */
function applyReview(proid, saveOpinion, memberUrl) {
    var note = document.getElementById('note');
    var flow = '/rest/workflow/';
    var id = encodeURIComponent(proid);

    api('GET', flow + 'back/' + id).then(function (steps) {
        document.getElementById('back').innerHTML = steps.map(function (s) {
            return '<option value="' + escapeHtml(s.taskKey) + '">' + escapeHtml(s.taskName + '（' + s.assignee + '）') + '</option>';
        }).join('');
    }).catch(function (e) { note.textContent = e.message; });
    api('GET', flow + 'last/' + id).then(function (last) {
        document.getElementById('last').hidden = !last;
    }).catch(function (e) { note.textContent = e.message; });

    document.getElementById('pass').onclick = function () {
        var next = document.getElementById('next').value.trim();
        // 先转交：不是当前办理人时服务拒绝，意见也不保存
        api('POST', flow + 'assign/' + id + '?assignees=' + encodeURIComponent(next))
            .then(saveOpinion).then(function () { note.textContent = '已转交 ' + next; }).catch(showError);
    };
    document.getElementById('sendBack').onclick = function () {
        var target = document.getElementById('back').value;
        api('POST', flow + 'back/' + id + '?target=' + encodeURIComponent(target))
            .then(function () { note.textContent = '已退回'; }).catch(showError);
    };
    document.getElementById('end').onclick = function () {
        saveOpinion().then(function () {
            return api('POST', flow + 'end/' + id);
        }).then(function () {
            return api('POST', memberUrl);
        }).then(function (member) {
            note.textContent = '已办结，会员编号 ' + member.memberNo + '，账号 ' + member.username;
        }).catch(showError);
    };
}
